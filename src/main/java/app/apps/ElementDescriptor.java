/*
 * Empty interface with no members; it only gives a type name.
 */
package app.apps;

public interface ElementDescriptor {
}
