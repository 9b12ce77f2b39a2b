/*
 * Final class with no state or methods; instances differ only by identity.
 */
package app.apps;

public final class FloorDiv {
}
