package app.apps;

import android.content.Context;
import android.util.TypedValue;

import java.util.Objects;

public final class IdComparator {

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean matches(Object first, Object second) {
        return areEqual(first, second);
    }

    /**
     * The colour the context's theme gives attr, resolved into value (a new one when null), or
     * fallback when the theme has none.
     */
    public static int resolveThemeColor(Context context, int attr, TypedValue value, int fallback) {
        TypedValue resolved = value != null ? value : new TypedValue();
        return context.getTheme().resolveAttribute(attr, resolved, true) ? resolved.data : fallback;
    }
}
