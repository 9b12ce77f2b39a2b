/*
 * Stateless singleton reached through INSTANCE; it has no fields or methods.
 */
package app.apps;

public final class HoursProperty {
    public static final HoursProperty INSTANCE = new HoursProperty();
}
