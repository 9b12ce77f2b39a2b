/*
 * Holds only an empty nested ColorPattern interface; the class itself has no members.
 */
package dralalio.launcher.ataglance.clock;

public final class VerticalClockView {
    public interface ColorPattern {
    }
}
