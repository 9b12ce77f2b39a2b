/*
 * Subclasses receive a fetched Typeface or an int failure reason.
 */
package app.apps;

import android.graphics.Typeface;

public abstract class FontRetrievalCallback {

    public abstract void onFontRetrieved(Typeface font);

    public abstract void onFontRetrievalFailed(int reason);
}
