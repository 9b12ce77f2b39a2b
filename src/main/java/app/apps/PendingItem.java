/*
 * An item tied to the ProfileUser it belongs to, set once.
 */
package app.apps;

public class PendingItem {
    public final ProfileUser user;

    public PendingItem(ProfileUser user) {
        this.user = user;
    }
}
