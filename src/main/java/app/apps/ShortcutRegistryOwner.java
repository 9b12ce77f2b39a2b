/*
 * Owns one ShortcutRegistry, created with the owner and never replaced.
 */
package app.apps;

public final class ShortcutRegistryOwner {
    public final ShortcutRegistry registry = new ShortcutRegistry();
}
