/*
 * Computes once, at class load, whether support checks leave shortcuts unblocked.
 */
package app.apps;

public abstract class ShortcutFeatureFlags {
    public static final boolean isSupported;

    static {
        isSupported = !SupportChecks.isBlocked();
    }
}
