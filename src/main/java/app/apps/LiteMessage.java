/*
 * Base for lite messages: subclasses answer requests by an int method code, and a static
 * ConcurrentHashMap keeps one default instance per class.
 */
package app.apps;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// A lite protobuf message, which answers for itself through dynamicMethod
public abstract class LiteMessage {
    private static final Map<Class<?>, LiteMessage> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method);

    public static void registerDefaultInstance(Class<?> type, LiteMessage defaultInstance) {
        // Registering the same class again replaces the earlier instance.
        defaultInstances.put(type, defaultInstance);
    }
}
