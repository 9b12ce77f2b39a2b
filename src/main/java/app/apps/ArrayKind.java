/*
 * Empty marker interface with no members or behaviour.
 */
package app.apps;

public interface ArrayKind {
}
