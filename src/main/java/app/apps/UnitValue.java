/*
 * One instance through INSTANCE; the private constructor prevents any other.
 */
package app.apps;

// The "no result" value
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
