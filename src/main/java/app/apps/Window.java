/*
 * The millisecond value is fixed at construction; Scheduler subtracts two of them.
 */
package app.apps;

// A point in time
public final class Window {
    public final long timeMillis;

    public Window(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
