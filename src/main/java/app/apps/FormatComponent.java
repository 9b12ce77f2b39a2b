/*
 * Exposes a format's title and options through two getters.
 */
package app.apps;

public interface FormatComponent {
    FormatTitle getTitle();

    FormatOptions getOptions();
}
