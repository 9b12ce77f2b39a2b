/*
 * Holds the ShortcutRegistryOwner, and with it the registry, fixed at construction.
 */
package app.apps;

public final class ShortcutHost {
    public final ShortcutRegistryOwner registryOwner;

    public ShortcutHost(ShortcutRegistryOwner registryOwner) {
        this.registryOwner = registryOwner;
    }
}
