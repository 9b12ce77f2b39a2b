/*
 * Lite message with name and description strings. dynamicMethod hands out its parse info, new
 * instances, builders and the shared default instance. The static block creates that default
 * instance and registers it with LiteMessage.
 */
package app.apps;

public final class ProtoMessage extends LiteMessage {

    private static final ProtoMessage DEFAULT_INSTANCE;

    private int bitField0;
    private String name = "";
    private String description = "";

    public final String getName() {
        return this.name;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The code is shifted down by one. For example, 1 gives byte 1, 3 gives the message info,
        // 4 a new message, 5 a builder and 6 the default instance. Every other value, including 2,
        // throws a NullPointerException through throw null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        // Created before it is registered, so the registry and the cases above share this one
        // object.
        DEFAULT_INSTANCE = new ProtoMessage();
        LiteMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }
}
