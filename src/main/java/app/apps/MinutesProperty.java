/*
 * Stateless singleton reached through INSTANCE; it has no fields or methods.
 */
package app.apps;

public final class MinutesProperty {
    public static final MinutesProperty INSTANCE = new MinutesProperty();
}
