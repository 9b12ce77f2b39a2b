/*
 * Empty interface with no members, usable only as a type.
 */
package app.apps;

public interface EntryValue {
}
