/*
 * Called with the removed, added and changed shortcut sets in one notification.
 */
package app.apps;

import java.util.Set;

public interface ShortcutChangeObserver {
    void onShortcutsChanged(Set removed, Set added, Set changed);
}
