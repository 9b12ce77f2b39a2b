/*
 * Wraps a UserHandle; hashCode follows the handle, so equal users share a slot in sets and maps,
 * and a null handle makes equals and hashCode throw NullPointerException.
 */
package app.apps;

import android.os.UserHandle;

// The profile an item belongs to, equal by its UserHandle
public final class ProfileUser {
    public final UserHandle handle;

    public ProfileUser(UserHandle handle) {
        this.handle = handle;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ProfileUser && handle.equals(((ProfileUser) obj).handle);
    }

    @Override
    public int hashCode() {
        return handle.hashCode();
    }
}
