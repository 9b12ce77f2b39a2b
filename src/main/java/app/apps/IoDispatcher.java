/*
 * Single dispatcher whose dispatch and dispatchYield both hand each block to the shared
 * scheduler's worker pool. The two calls differ only in the last flag they pass.
 */
package app.apps;

public final class IoDispatcher extends TaskDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final TaskDispatcher limitedParallelism(int parallelism) {
        checkParallelism(parallelism);
        // A request at or above SchedulerLimits.MAX_POOL_SIZE returns this same dispatcher.
        // Smaller values get a limited view from the superclass.
        if (parallelism >= SchedulerLimits.MAX_POOL_SIZE) {
            return this;
        }
        return super.limitedParallelism(parallelism);
    }

    @Override
    public final void dispatch(DispatchContext context, Runnable block) {
        SharedScheduler.INSTANCE.workerPool.dispatch(block, true, false);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }

    @Override
    public final void dispatchYield(DispatchContext context, Runnable block) {
        // Same call as dispatch, except that the third argument is true.
        SharedScheduler.INSTANCE.workerPool.dispatch(block, true, true);
    }
}
