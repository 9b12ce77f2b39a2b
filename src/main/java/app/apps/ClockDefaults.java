/*
 * Holds one shared, unmodifiable empty list of strings for reuse.
 */
package app.apps;

import java.util.Collections;
import java.util.List;

public final class ClockDefaults {
    public static final List<String> EMPTY_LIST = Collections.emptyList();
}
