/*
 * Colour lookups from a Context: a colour resource by id, or a theme attribute with a fallback.
 */
package app.apps;

import android.content.Context;
import android.util.TypedValue;

public final class ResourceColors {

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    /**
     * The colour the context's theme gives attr, resolved into value (a new one when null), or
     * fallback when the theme has none.
     */
    public static int resolveThemeColor(Context context, int attr, TypedValue value, int fallback) {
        TypedValue resolved = value != null ? value : new TypedValue();
        // Passing true follows attribute references to the final value; a caller's value is filled
        // in and can be reused.
        return context.getTheme().resolveAttribute(attr, resolved, true) ? resolved.data : fallback;
    }
}
