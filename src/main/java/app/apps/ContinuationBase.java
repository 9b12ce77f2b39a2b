/*
 * Base for hand-written continuation frames chained through completion, each doing its step in
 * invokeSuspend.
 */
package app.apps;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

// A suspended call's frame: resuming it runs the call on, and a result that isn't the suspended
// marker goes on to the completion
public abstract class ContinuationBase {
    public final ContinuationBase completion;

    public ContinuationBase(ContinuationBase completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    public void resumeWith(Object result) {
        Object outcome = invokeSuspend(result);
        // A marker result passes nothing on, so the completion waits for a later resumeWith; the
        // outermost frame, with no completion, keeps its result.
        if (outcome != IntrinsicsKt.getCOROUTINE_SUSPENDED() && completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
