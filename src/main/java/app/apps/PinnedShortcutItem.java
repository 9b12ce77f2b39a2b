/*
 * A pending item for one shortcut id in a profile, and whether it is pinned; isPinned reports that
 * fixed flag.
 */
package app.apps;

public class PinnedShortcutItem extends PendingItem {
    public final String shortcutId;
    public final boolean pinned;

    public PinnedShortcutItem(ProfileUser user, String shortcutId, boolean pinned) {
        super(user);
        this.shortcutId = shortcutId;
        this.pinned = pinned;
    }

    public boolean isPinned() {
        return pinned;
    }
}
