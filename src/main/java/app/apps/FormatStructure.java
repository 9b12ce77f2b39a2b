package app.apps;

/**
 * Interface for format structure
 */
public interface FormatStructure {

    /**
     * Parse a @text with this structure.
     * @param text to be parsed
     */
    ProfileUser format(FormatInput text);

    /**
     * Returns a plain String, whereas BasicFormatStructure's getTitle returns a FormatTitle.
     */
    String getTitle();

    String getDescription();

    /**
     * Get the text of this structure
     */
    CharSequence getText();

    boolean isValid();

}
