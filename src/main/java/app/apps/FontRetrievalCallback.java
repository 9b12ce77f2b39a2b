package app.apps;

import android.graphics.Typeface;

public abstract class FontRetrievalCallback {

    public abstract void onFontRetrieved(Typeface font);

    public abstract void onFontRetrievalFailed(int reason);

    public static void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("parallelism must be at least 1, was " + parallelism);
        }
    }
}
