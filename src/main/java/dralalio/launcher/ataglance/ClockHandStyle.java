/*
 * Empty interface with no members, usable only as a type.
 */
package dralalio.launcher.ataglance;

public interface ClockHandStyle {
}
