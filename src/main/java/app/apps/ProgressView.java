/*
 * Anything that can show a float progress value.
 */
package app.apps;

public interface ProgressView {
    void setProgress(float progress);
}
