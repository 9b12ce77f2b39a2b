/*
 * Defines three shared FieldSpec constants for hours, minutes and seconds. Each one wraps its
 * property in a FieldAccessor and gives it numeric bounds.
 */
package app.apps;

// Clock field objects container
public abstract class ClockFields {
    public static final FieldSpec hours;
    public static final FieldSpec minutes;
    public static final FieldSpec seconds;

    static {
        // One FloorDiv instance is created here and handed to all three specs.
        FloorDiv floorDiv = new FloorDiv();
        hours = new FieldSpec(new FieldAccessor(HoursProperty.INSTANCE), 0, 18, floorDiv, 8);
        minutes = new FieldSpec(new FieldAccessor(MinutesProperty.INSTANCE), 0, 59, floorDiv, 8);
        seconds = new FieldSpec(new FieldAccessor(SecondsProperty.INSTANCE), 0, 59, floorDiv, 8);
    }
}
