/*
 * Holds one untyped property object, fixed at construction.
 */
package app.apps;

public final class FieldAccessor {
    public final Object property;

    public FieldAccessor(Object property) {
        this.property = property;
    }
}
