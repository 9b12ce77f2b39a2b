/*
 * Empty interface with no members, serving only as a type.
 */
package app.apps;

public interface EntryKey {
}
