/*
 * Adds no members to MarkerBase, so it only serves as a distinct type.
 */
package app.apps;

public interface Marker extends MarkerBase {
}
