package app.apps;

public abstract class ShortcutFeatureFlags {
    public static final boolean isSupported;

    static {
        // Ensures the companion's class is initialized first
        ShortcutSupport.Companion.getClass();
        // Computed once at class initialization, so later blocking changes are not picked up.
        isSupported = !SupportChecks.isBlocked();
    }
}
