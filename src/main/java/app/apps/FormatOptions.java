/*
 * Empty type for the options half of a FormatDescriptor.
 */
package app.apps;

public interface FormatOptions {
}
