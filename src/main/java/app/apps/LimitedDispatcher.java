/*
 * Wraps another TaskDispatcher, starting a drain loop on it only while fewer than parallelism are
 * running; blocks wait in a FIFO queue whose monitor also guards running.
 */
package app.apps;

import java.util.ArrayDeque;

// Runs at most parallelism blocks at a time on the dispatcher it was made from, queueing the rest in order
public final class LimitedDispatcher extends TaskDispatcher {
    private final TaskDispatcher dispatcher;
    private final int parallelism;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int running;

    public LimitedDispatcher(TaskDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(DispatchContext context, Runnable block) {
        synchronized (queue) {
            queue.add(block);
            // With parallelism 2 and two drains running, a third block only joins the queue, and a
            // running drain picks it up.
            if (running == parallelism) {
                return;
            }
            running++;
        }
        dispatcher.dispatch(context, this::drain);
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (queue) {
                next = queue.poll();
                // running drops only when the queue is found empty under the lock, so a block
                // added meanwhile is either polled here or starts a new drain.
                if (next == null) {
                    running--;
                    return;
                }
            }
            next.run();
        }
    }
}
