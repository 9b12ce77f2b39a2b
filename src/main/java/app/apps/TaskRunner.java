/*
 * A suspending step that runs a Supplier on an Executor and returns the suspended marker; the
 * executor thread then passes the supplier's result to the frame's resumeWith.
 */
package app.apps;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

// Runs its task on the executor, suspending the caller until the task's result is there
public final class TaskRunner {
    public final Supplier<Object> task;
    public final Executor executor;

    public TaskRunner(Supplier<Object> task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }

    public static Object execute(TaskRunner runner, Object argument, ContinuationBase continuation) {
        ResumableContinuation frame;
        // A set sign bit marks a re-entry: the frame is reused and the bit cleared, so a label of
        // 0x80000001 becomes 1; any other continuation gets a new frame wrapping it.
        if (continuation instanceof ResumableContinuation
                && (((ResumableContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ResumableContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResumableContinuation(runner, continuation);
        }
        // Label 0 is the first entry and moves to 1 before handing off, so a re-entry returns
        // frame.result instead of running the task again.
        if (frame.label == 0) {
            frame.label = 1;
            runner.executor.execute(() -> frame.resumeWith(runner.task.get()));
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        return frame.result;
    }
}
