/*
 * Applies an interpolated progress value to a view on each frame. ProgressView instances are
 * called directly; any other view needs a public setProgress(float), which is found by reflection.
 */
package app.apps;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Drives a view's progress, looking up setProgress(float) by reflection when needed
public final class ProgressCurve extends AttributeCurve {
    /**
     * Set once a lookup finds no such method, so every later frame returns false at once without
     * reflecting again.
     */
    public boolean noSetProgressMethod;

    @Override
    public final boolean setProperty(float t, long frameNumber, View view, FrameCache keyCache) {
        if (view instanceof ProgressView) {
            ((ProgressView) view).setProgress(getValue(t, frameNumber, view, keyCache));
        } else {
            if (noSetProgressMethod) {
                return false;
            }
            Method m = null;
            try {
                // When the method exists it is looked up again on every call, because only its
                // absence is cached.
                m = view.getClass().getMethod("setProgress", Float.TYPE);
            } catch (NoSuchMethodException e) {
                noSetProgressMethod = true;
            }
            if (m != null) {
                try {
                    // Access and invocation failures are ignored, so that frame simply applies
                    // nothing.
                    m.invoke(view, getValue(t, frameNumber, view, keyCache));
                } catch (IllegalAccessException | InvocationTargetException ignored) {
                }
            }
        }
        // Returns the superclass's needsMoreFrames flag. Only the missing-method case returns
        // false.
        return needsMoreFrames;
    }
}
