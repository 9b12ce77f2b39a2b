/*
 * One attempt of a retried job: it calls the context's work and, when the work reports failure,
 * queues a follow-up runnable on the same ScheduledExecutorService after delayMillis.
 */
package app.apps;

import java.util.concurrent.TimeUnit;

// Runs attempt index (zero-based) of the context's work; a failed one schedules the next attempt
// while a slot is left
public final class AttemptTask implements Runnable {
    public final TaskContext context;
    public final Window window;
    public final Window now;
    public final long delayMillis;
    public final int index;

    public AttemptTask(TaskContext context, Window window, Window now, long delayMillis, int index) {
        this.context = context;
        this.window = window;
        this.now = now;
        this.delayMillis = delayMillis;
        this.index = index;
    }

    @Override
    public void run() {
        // work is called first, so it runs on every attempt; an attempt at index 3 still runs work
        // but schedules nothing when it fails.
        if (!context.work.getAsBoolean() && index < 3) {
            context.executor.schedule(new ScheduleAttemptRunnable(context, index + 2, delayMillis),
                    delayMillis, TimeUnit.MILLISECONDS);
        }
    }
}
