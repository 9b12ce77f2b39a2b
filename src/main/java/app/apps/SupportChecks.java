/*
 * Reports whether the running Android version is below API 25.
 */
package app.apps;

import android.os.Build;

public final class SupportChecks {

    // LauncherApps has no shortcut API below API 25
    public static boolean isBlocked() {
        return Build.VERSION.SDK_INT < 25;
    }
}
