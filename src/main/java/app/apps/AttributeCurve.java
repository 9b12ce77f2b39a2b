/*
 * Keeps key points sorted by time in a TreeMap; subclasses push the value onto a View through
 * setProperty.
 */
package app.apps;

import android.view.View;

import java.util.Map;
import java.util.TreeMap;

// A property's value over an animation, linear between the key points it was given
public abstract class AttributeCurve {
    private final TreeMap<Float, Float> points = new TreeMap<>();
    public boolean needsMoreFrames;

    public void setPoint(float t, float value) {
        points.put(t, value);
    }

    public abstract boolean setProperty(float t, long frameNumber, View view, FrameCache cache);

    public float getValue(float t, long frameNumber, View view, FrameCache cache) {
        // Stays true until t reaches the last key; an empty curve throws here, so set a point
        // first.
        needsMoreFrames = t < points.lastKey();
        Map.Entry<Float, Float> before = points.floorEntry(t);
        Map.Entry<Float, Float> after = points.ceilingEntry(t);
        // Before the first key or after the last, the nearest end value is held.
        if (before == null || after == null) {
            return (before != null ? before : after).getValue();
        }
        float span = after.getKey() - before.getKey();
        // With points (0,10) and (1,20), t 0.25 gives 12.5; t on a key has one entry on both
        // sides, span 0, and returns its value.
        float fraction = span == 0f ? 0f : (t - before.getKey()) / span;
        return before.getValue() + (after.getValue() - before.getValue()) * fraction;
    }
}
