/*
 * Empty interface; implementing it adds no methods or state.
 */
package app.apps;

public interface ClockStyleSource {
}
