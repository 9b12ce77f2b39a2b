/*
 * Keeps the varargs array as given; windowAt throws ArrayIndexOutOfBoundsException for a slot
 * outside it.
 */
package app.apps;

// The window of each attempt slot
public final class WindowTable {
    private final Window[] windows;

    public WindowTable(Window... windows) {
        this.windows = windows;
    }

    public Window windowAt(int slot) {
        return windows[slot];
    }
}
