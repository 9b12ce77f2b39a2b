/*
 * Something SuspendCaller can call with a context and a frame.
 */
package app.apps;

public interface CallTarget {

    // The result, or the suspended marker when the call resumes frame later
    Object call(CallContext context, CallFrame frame);
}
