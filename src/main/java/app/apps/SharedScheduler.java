/*
 * A process-wide singleton holding one worker pool whose ThreadPoolExecutor runs each dispatched
 * block on threads named worker.
 */
package app.apps;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SharedScheduler {
    public static final SharedScheduler INSTANCE = new SharedScheduler();

    public final WorkerPool workerPool = new WorkerPool();

    // One FIFO pool of at most MAX_POOL_SIZE daemon threads, idle ones ending after a minute
    public static final class WorkerPool {
        /**
         * Core and maximum are equal with an unbounded queue, so the pool grows to 64 threads and
         * then queues further blocks instead of rejecting them.
         */
        private final ThreadPoolExecutor executor = new ThreadPoolExecutor(
                SchedulerLimits.MAX_POOL_SIZE, SchedulerLimits.MAX_POOL_SIZE, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), block -> {
                    Thread thread = new Thread(block, "worker");
                    thread.setDaemon(true);
                    return thread;
                });

        WorkerPool() {
            // Without this, core threads never time out and all 64 would stay alive; with it, an
            // idle pool shrinks to none.
            executor.allowCoreThreadTimeOut(true);
        }

        // blocking and yielded are the caller's hints; the pool runs every block alike
        public void dispatch(Runnable block, boolean blocking, boolean yielded) {
            executor.execute(block);
        }
    }
}
