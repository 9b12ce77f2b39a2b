/*
 * Connects a font retrieval callback to a FontState and a FontTarget. Each outcome first marks the
 * state resolved and then forwards the result to the presenter.
 */
package app.apps;

import android.graphics.Typeface;

// Applies a retrieved font to the state and notifies the presenter
public final class FontChangeListener extends FontRetrievalCallback {
    public final FontState state;
    public final FontTarget presenter;

    public FontChangeListener(FontState state, FontTarget presenter) {
        this.state = state;
        this.presenter = presenter;
    }

    @Override
    public final void onFontRetrievalFailed(int fontResId) {
        // Set on failure too, so fontResolved means the lookup finished, not that it succeeded.
        state.fontResolved = true;
        presenter.onFontRetrievalFailed(fontResId);
    }

    @Override
    public final void onFontRetrieved(Typeface font) {
        // The retrieved typeface is rebuilt with the stored textStyle before it is saved and
        // passed on.
        state.font = Typeface.create(font, state.textStyle);
        state.fontResolved = true;
        presenter.onFontRetrieved(state.font, false);
    }
}
