/*
 * Keeps one call's state between suspensions; resumeWith records the delivered result, sets the
 * top flag bit and hands this frame back to invoker.execute.
 */
package app.apps;

import dralalio.launcher.niagarald.SuspendCaller;

public final class ResumeFrame extends CallFrame {

    /**
     * Bit 31 (Integer.MIN_VALUE) is set by resumeWith, and the lower bits are left untouched.
     */
    public int flags, label;

    public CallTarget caller;

    public CallContext context;

    public Object result;

    public final SuspendCaller invoker;

    public ResumeFrame(SuspendCaller invoker, CallFrame continuation) {
        super(continuation);
        this.invoker = invoker;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Marks the frame as resumed.
        this.flags |= Integer.MIN_VALUE;
        return invoker.execute(null, this);
    }
}
