/*
 * Empty interface with no members; implementers gain no methods.
 */
package app.apps;

public interface ElementSerializer {
}
