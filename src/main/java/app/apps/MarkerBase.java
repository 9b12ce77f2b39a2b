/*
 * Empty interface with no members or behaviour.
 */
package app.apps;

public interface MarkerBase {
}
