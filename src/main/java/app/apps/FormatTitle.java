/*
 * Empty type for the title half of a FormatDescriptor.
 */
package app.apps;

public interface FormatTitle {
}
