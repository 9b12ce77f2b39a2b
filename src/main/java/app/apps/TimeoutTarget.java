/*
 * Notified through onTimeout when a wait runs out.
 */
package app.apps;

public interface TimeoutTarget {
    void onTimeout();
}
