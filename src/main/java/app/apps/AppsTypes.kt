/*
 * Plain types for the apps check: one stored row, a component within a profile keyed by a long,
 * and the sets of keys to upsert, remove, disable and hide, plus a storage flag. Helpers flatten
 * every profile's activities and look up package info.
 */
package app.apps

import android.content.ComponentName
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.PowerManager
import android.util.Log
import kotlinx.coroutines.Deferred

internal data class AppRecord(
    val packageName: String, val className: String, val userKey: Long, val flags: Int, val timestamp: Long,
)

internal data class ComponentKey(val componentName: ComponentName, val userKey: Long)

internal data class AppsChangeResult(
    val upsert: Set<ComponentKey>, val remove: Set<ComponentKey>, val disable: Set<ComponentKey>,
    val hide: Set<ComponentKey>, val available: Boolean,
)

// Holds the running apps check and the wake lock held while it runs
internal class UpdateCoordinator(val updates: Deferred<AppsChangeResult>, val wakeLock: PowerManager.WakeLock)

// Every launcher activity of every profile of the user
internal val LauncherApps.activityList: List<LauncherActivityInfo>
    get() = profiles.flatMap { getActivityList(null, it) }

internal fun PackageManager.getPackageInfoSafe(packageName: String): PackageInfo? =
    try {
        getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        // An unknown or uninstalled package gives null instead of the checked exception.
        null
    }

internal object AppLog {
    fun log(message: String) {
        Log.i("Launcher", message)
    }
}
