/*
 * A mutable box for any single object, null until set.
 */
package app.apps;

public final class ObjectHolder {
    public Object value;
}
