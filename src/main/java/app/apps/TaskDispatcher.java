/*
 * Base dispatcher: subclasses run blocks, dispatchYield defaults to plain dispatch, and
 * limitedParallelism wraps this one.
 */
package app.apps;

public abstract class TaskDispatcher {

    public abstract void dispatch(DispatchContext context, Runnable block);

    public void dispatchYield(DispatchContext context, Runnable block) {
        dispatch(context, block);
    }

    // Runs at most parallelism of this dispatcher's blocks at a time
    public TaskDispatcher limitedParallelism(int parallelism) {
        return new LimitedDispatcher(this, parallelism);
    }

    public static void checkParallelism(int parallelism) {
        // Zero or negative throws IllegalArgumentException; 1 is the smallest accepted.
        if (parallelism < 1) {
            throw new IllegalArgumentException("parallelism must be at least 1, was " + parallelism);
        }
    }
}
