/*
 * Gives the current wall-clock time as a new Window on each call.
 */
package app.apps;

public final class WindowClock {

    public Window now() {
        return new Window(System.currentTimeMillis());
    }
}
