/*
 * Turns a target time into a fixed delay for a ScheduledExecutorService.
 */
package app.apps;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

// Runs a task once a window comes, at once when it has passed
public final class Scheduler {
    public final long delayMillis;

    private Scheduler(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public static Scheduler create(Window window, Window now) {
        // A window at 5000 with now at 3000 gives 2000 ms; a past window gives 0, never a negative
        // delay.
        return new Scheduler(Math.max(0L, window.timeMillis - now.timeMillis));
    }

    public void submit(ScheduledExecutorService executor, Runnable task) {
        executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
