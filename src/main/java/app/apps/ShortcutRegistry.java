/*
 * Forwards each change's three sets unchanged to every observer, in the order they were added.
 */
package app.apps;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

// Tells its observers of shortcut changes; each change goes to a copy of the list, so an observer
// may remove itself
public final class ShortcutRegistry {
    private final List<ShortcutChangeObserver> observers = new CopyOnWriteArrayList<>();

    public void addChangeObserver(ShortcutChangeObserver observer) {
        // Duplicates are kept: an observer added twice is notified twice, and each remove drops
        // one copy.
        observers.add(observer);
    }

    public void removeChangeObserver(ShortcutChangeObserver observer) {
        observers.remove(observer);
    }

    public void notifyShortcutsChanged(Set removed, Set added, Set changed) {
        for (ShortcutChangeObserver observer : observers) {
            observer.onShortcutsChanged(removed, added, changed);
        }
    }
}
