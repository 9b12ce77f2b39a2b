/*
 * Bundles an accessor with an int min and max, a FloorDiv and int flags, all fixed once built; the
 * constructor stores them as given without checking any of them.
 */
package app.apps;

public final class FieldSpec {
    public final FieldAccessor accessor;
    public final int min;
    public final int max;
    public final FloorDiv floorDiv;
    public final int flags;

    public FieldSpec(FieldAccessor accessor, int min, int max, FloorDiv floorDiv, int flags) {
        this.accessor = accessor;
        this.min = min;
        this.max = max;
        this.floorDiv = floorDiv;
        this.flags = flags;
    }
}
