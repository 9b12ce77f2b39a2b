/*
 * Empty type handed unchanged from SuspendCaller to CallTarget.call.
 */
package app.apps;

public interface CallContext {
}
