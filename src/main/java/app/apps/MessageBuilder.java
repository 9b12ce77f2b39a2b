/*
 * Holds one LiteMessage default instance, fixed at construction.
 */
package app.apps;

public final class MessageBuilder {
    public final LiteMessage defaultInstance;

    public MessageBuilder(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
