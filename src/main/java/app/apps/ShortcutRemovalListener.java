/*
 * Told of each pinned shortcut item that has been removed.
 */
package app.apps;

public interface ShortcutRemovalListener {
    void onShortcutRemoved(PinnedShortcutItem item);
}
