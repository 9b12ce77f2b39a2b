/*
 * Empty type passed with each block to TaskDispatcher.dispatch.
 */
package app.apps;

public interface DispatchContext {
}
