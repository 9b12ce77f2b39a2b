package app.apps;

public final class ShortcutSupport {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
