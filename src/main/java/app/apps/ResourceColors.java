package app.apps;

import android.content.Context;

public final class ResourceColors {

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
