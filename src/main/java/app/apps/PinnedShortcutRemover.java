/*
 * Watches shortcut change batches for a pinned shortcut item matching this shortcut's id and user.
 * On the first match it unregisters itself and hands that item to the listener.
 */
package app.apps;

import android.content.pm.ShortcutInfo;

import java.util.Set;

public final class PinnedShortcutRemover implements ShortcutChangeObserver {
    public final ShortcutHost host;
    public final ShortcutRemovalListener listener;
    public final ShortcutInfo shortcut;
    public final ProfileUser user;

    public PinnedShortcutRemover(
            ShortcutHost host,
            ShortcutRemovalListener listener,
            ShortcutInfo shortcut,
            ProfileUser user) {
        this.host = host;
        this.listener = listener;
        this.shortcut = shortcut;
        this.user = user;
    }

    @Override
    public final void onShortcutsChanged(Set removed, Set added, Set changed) {
        PinnedShortcutItem matching = null;
        // Only the union of removed and added items is searched. The changed set is ignored, and
        // the loop stops at the first match.
        for (Object element : SetUnions.union(removed, added)) {
            PendingItem item = (PendingItem) element;
            // Any element that is not a PendingItem makes the cast above throw.
            if (!(item instanceof PinnedShortcutItem)) continue;
            PinnedShortcutItem pinned = (PinnedShortcutItem) item;
            if (IdComparator.matches(pinned.shortcutId, shortcut.getId())
                    && IdComparator.matches(item.user, user)
                    && pinned.isPinned()) {
                matching = pinned;
                break;
            }
        }
        if (matching != null) {
            // Unregistering before notifying keeps later change batches from reaching this
            // observer.
            host.registryOwner.registry.removeChangeObserver(this);
            listener.onShortcutRemoved(matching);
        }
    }
}
