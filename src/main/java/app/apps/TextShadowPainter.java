/*
 * Applies a TextShadow to a Paint: NONE or an equal value clears the layer, anything else sets it,
 * and a null shadow throws.
 */
package app.apps;

import android.graphics.Paint;

public final class TextShadowPainter {

    public static void applyShadow(Paint paint, TextShadow shadow) {
        if (TextShadow.NONE.equals(shadow)) {
            paint.clearShadowLayer();
        } else {
            paint.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
        }
    }
}
