/*
 * Receives a Typeface with whether it came asynchronously, or a failure reason.
 */
package app.apps;

import android.graphics.Typeface;

public interface FontTarget {
    void onFontRetrieved(Typeface font, boolean isAsync);

    void onFontRetrievalFailed(int reason);
}
