/*
 * Bundles the attempt slot windows, a clock, a scheduled executor and the success check;
 * AttemptTask reads work and executor from it.
 */
package app.apps;

import java.util.concurrent.ScheduledExecutorService;
import java.util.function.BooleanSupplier;

// What is attempted, and where and when its attempts run; work tells whether it succeeded
public final class TaskContext {
    public final WindowTable slotTable;
    public final WindowClock clock;
    public final ScheduledExecutorService executor;
    /**
     * A false result makes AttemptTask schedule another attempt.
     */
    public final BooleanSupplier work;

    public TaskContext(WindowTable slotTable, WindowClock clock, ScheduledExecutorService executor, BooleanSupplier work) {
        this.slotTable = slotTable;
        this.clock = clock;
        this.executor = executor;
        this.work = work;
    }
}
