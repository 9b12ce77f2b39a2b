/*
 * Runs one scheduling attempt: holding the context's lock, it picks a slot window by attempt
 * number, reads the clock, and submits an AttemptTask to the context's executor through a
 * Scheduler built from both.
 */
package app.apps;

public final class ScheduleAttemptRunnable implements Runnable {
    public final TaskContext context;

    public final int attempt;

    public final long delayMillis;

    public ScheduleAttemptRunnable(TaskContext context, int attempt, long delayMillis) {
        this.context = context;
        this.attempt = attempt;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        synchronized (context) {
            // Converts the 1-based attempt to a 0-based index: attempt 1 gives index 0 and window
            // 3, attempt 2 gives window 2.
            int index = attempt - 1;
            // Slots are counted down from 3 as the attempt number grows.
            Window window = context.slotTable.windowAt(3 - index);
            Window current = context.clock.now();
            Scheduler.create(window, current)
                    .submit(context.executor, new AttemptTask(context, window, current, delayMillis, index));
        }
    }
}
