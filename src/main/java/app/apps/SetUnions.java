/*
 * Neither argument is changed; the result is a new insertion-ordered set.
 */
package app.apps;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetUnions {

    // The first set's elements, then the second's that are not in it
    public static Set union(Set first, Set second) {
        Set union = new LinkedHashSet(first);
        union.addAll(second);
        return union;
    }
}
