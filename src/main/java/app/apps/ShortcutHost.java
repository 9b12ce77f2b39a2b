package app.apps;

public final class ShortcutHost {
    public final Object registryOwner;

    public ShortcutHost(Object registryOwner) {
        this.registryOwner = registryOwner;
    }
}
