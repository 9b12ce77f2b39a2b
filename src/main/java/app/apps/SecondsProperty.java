/*
 * Stateless singleton reached through INSTANCE; it has no fields or methods.
 */
package app.apps;

public final class SecondsProperty {
    public static final SecondsProperty INSTANCE = new SecondsProperty();
}
