/*
 * Grows a builder's storage so the value at position fits.
 */
package app.apps;

public final class ArrayBuilderSupport {

    // Makes room for one more value
    public static void checkCapacity(PrimitiveArrayBuilder builder) {
        builder.ensureCapacity(builder.position + 1);
    }
}
