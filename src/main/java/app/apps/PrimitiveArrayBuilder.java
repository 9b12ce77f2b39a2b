/*
 * position is both the next write index and the count so far; subclasses own the storage.
 */
package app.apps;

// Collects decoded values, then builds an array of exactly position values
public abstract class PrimitiveArrayBuilder {
    public int position;

    public abstract void ensureCapacity(int capacity);

    public abstract Object build();
}
