/*
 * Empty type passed through AttributeCurve's getValue and setProperty each frame.
 */
package app.apps;

public interface FrameCache {
}
