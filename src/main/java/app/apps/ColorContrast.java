/*
 * Computes the luminance once, in fromColor, and keeps it for later checks.
 */
package app.apps;

import android.graphics.Color;

// Tells dark colours from light ones by their luminance
public final class ColorContrast {
    public final float luminance;

    private ColorContrast(float luminance) {
        this.luminance = luminance;
    }

    public static ColorContrast fromColor(int color) {
        return new ColorContrast(Color.luminance(color));
    }

    public boolean isDark() {
        // Color.luminance runs from 0 for black to 1 for white; exactly 0.5 counts as light.
        return luminance < 0.5f;
    }
}
