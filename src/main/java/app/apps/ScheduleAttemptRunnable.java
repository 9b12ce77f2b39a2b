package app.apps;

import java.util.concurrent.ScheduledExecutorService;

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
        TaskContext taskContext = this.context;
        int i = this.attempt;
        long l = this.delayMillis;
        // Holding the context's lock keeps the slot lookup, clock read and submit together against
        // other code that locks the same context.
        synchronized (taskContext) {
            // Zero-based attempt index: attempt 1 reads slot 3, attempt 4 reads slot 0.
            int j = i - 1;
            // Slots are counted down from 3 as the attempt number grows.
            Window window = ((WindowTable) taskContext.slotTable).windowAt(3 - j);
            Window current = ((WindowClock) taskContext.clock).now();
            Scheduler.create(window, current)
                    .submit((ScheduledExecutorService) taskContext.executor,
                            new AttemptTask(taskContext, window, current, l, j));
        }
    }
}
