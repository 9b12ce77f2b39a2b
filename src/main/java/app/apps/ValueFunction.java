/*
 * A one-argument function from any object to any object.
 */
package app.apps;

public interface ValueFunction {
    Object invoke(Object it);
}
