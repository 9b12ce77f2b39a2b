/*
 * Null-tolerant equality: two nulls match, one null never does, otherwise equals decides; matches
 * only delegates.
 */
package app.apps;

import java.util.Objects;

public final class IdComparator {

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean matches(Object first, Object second) {
        return areEqual(first, second);
    }
}
