/*
 * Caps the shared worker pool at 64 threads.
 */
package app.apps;

public final class SchedulerLimits {
    public static final int MAX_POOL_SIZE = 64;
}
