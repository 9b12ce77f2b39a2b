/*
 * Collects doubles into a growing array and trims it on build.
 */
package app.apps;

import java.util.Arrays;

public final class DoubleArrayBuilder extends PrimitiveArrayBuilder {
    public double[] data;

    @Override
    public void ensureCapacity(int capacity) {
        if (data.length < capacity) {
            // A length of 4 needing 5 grows to 8, while needing 10 grows straight to 10.
            data = Arrays.copyOf(data, Math.max(capacity, data.length * 2));
        }
    }

    @Override
    public Object build() {
        return Arrays.copyOf(data, position);
    }
}
