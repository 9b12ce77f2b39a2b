/*
 * Abstract frame linking a suspended call to the completion frame awaiting it.
 */
package app.apps;

public abstract class CallFrame {
    public final CallFrame completion;

    public CallFrame(CallFrame completion) {
        this.completion = completion;
    }

    public abstract Object resumeWith(Object result);
}
