/*
 * Stores the resumed result and re-enters TaskRunner.execute with the same continuation.
 */
package app.apps;

// Continuation holding the state of a suspended TaskRunner call
public final class ResumableContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final TaskRunner owner;

    public ResumableContinuation(TaskRunner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // ORs in the sign bit while keeping the lower label bits, before control goes back to
        // TaskRunner.execute.
        this.label |= Integer.MIN_VALUE;
        return TaskRunner.execute(this.owner, null, this);
    }
}
