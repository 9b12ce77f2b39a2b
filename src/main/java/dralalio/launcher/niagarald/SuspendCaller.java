/*
 * Invokes a CallTarget as a resumable step, reusing the frame when it is re-entered.
 */
package dralalio.launcher.niagarald;

import app.apps.CallContext;
import app.apps.CallTarget;
import app.apps.CallFrame;
import app.apps.ResumeFrame;

// Calls its target with its context, suspending until the target resumes the frame
public final class SuspendCaller {
    public final CallTarget target;
    public final CallContext context;

    public SuspendCaller(CallTarget target, CallContext context) {
        this.target = target;
        this.context = context;
    }

    public Object execute(Object argument, CallFrame continuation) {
        ResumeFrame frame;
        // A ResumeFrame with the sign bit of flags set is a re-entry: the bit is cleared and the
        // frame reused; anything else gets a new frame wrapping the continuation.
        if (continuation instanceof ResumeFrame && (((ResumeFrame) continuation).flags & Integer.MIN_VALUE) != 0) {
            frame = (ResumeFrame) continuation;
            frame.flags &= ~Integer.MIN_VALUE;
        } else {
            frame = new ResumeFrame(this, continuation);
        }
        // Label 0 is the first pass: it records target and context on the frame and returns
        // whatever call returns, a result or the suspended marker.
        if (frame.label == 0) {
            frame.label = 1;
            frame.caller = target;
            frame.context = context;
            return target.call(context, frame);
        }
        if (frame.completion != null) {
            frame.completion.resumeWith(frame.result);
        }
        return frame.result;
    }
}
