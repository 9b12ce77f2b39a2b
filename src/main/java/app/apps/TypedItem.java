/*
 * Items report an int type code; subclasses choose the values.
 */
package app.apps;

public abstract class TypedItem {
    public abstract int getType();
}
