/*
 * Final class with no fields or methods; it carries only its name.
 */
package app.apps;

public final class ClockViewCompanion {
}
