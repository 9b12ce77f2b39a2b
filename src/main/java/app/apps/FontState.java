/*
 * Mutable holder of a Typeface, whether it is resolved, and a text style.
 */
package app.apps;

import android.graphics.Typeface;

public final class FontState {
    public Typeface font;
    public boolean fontResolved;
    public int textStyle;
}
