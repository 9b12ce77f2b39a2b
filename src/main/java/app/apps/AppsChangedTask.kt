/*
 * Compares the app records in the database with the activities the launcher reports now, on the IO
 * dispatcher, and sorts component keys into upsert, remove, disable and hide sets. Installed
 * activities are indexed by component and user serial. Each record is then matched against that
 * index: a matched record leaves the upserts if it is up to date, and an unmatched one is
 * classified by its flags and age.
 */
package app.apps

import android.content.ComponentName
import android.content.pm.LauncherActivityInfo
import android.content.pm.PackageManager
import java.util.HashMap
import java.util.HashSet
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class AppsChangedTask(private val env: AppsContext) {

    suspend operator fun invoke(): AppsChangeResult = withContext(Dispatchers.IO) {
        val clockProvider = env.clockProvider
        val pm: PackageManager = env.context.packageManager

        // Started lazily: only awaited for missing records carrying flag 0x2, cancelled at the end
        val availability = async(start = CoroutineStart.LAZY) { env.checkAppsAvailable() }

        val lastUpdated = env.prefs.getLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", 0L)
        val records = env.dbLoader.load()
        val infos: Collection<LauncherActivityInfo> = env.launcherApps.activityList
        val infoMap = HashMap<ComponentKey, LauncherActivityInfo>(infos.size)
        val clock = clockProvider.clock()

        val upsertSet = HashSet<ComponentKey>()
        val removeSet = HashSet<ComponentKey>()
        val disableSet = HashSet<ComponentKey>()
        val hideSet = HashSet<ComponentKey>()
        var available = true
        val now = System.currentTimeMillis()
        // 3 days
        val disableCutoffTime = now - 259_200_000L
        // 14 days
        val removeCutoffTime = now - 1_209_600_000L

        for (info in infos) {
            // The user serial is used here so that these keys compare equal to the record keys
            // built from rec.userKey.
            val key = ComponentKey(info.componentName, clockProvider.userSerial(info.user))
            // Every installed activity starts as an upsert; an up-to-date record takes it out
            // below.
            upsertSet.add(key)
            infoMap[key] = info
        }

        for (rec in records) {
            val key = ComponentKey(ComponentName(rec.packageName, rec.className), rec.userKey)
            val info = infoMap[key]

            if (info != null) {
                val pkg = pm.getPackageInfoSafe(rec.packageName)
                // If no package info is returned, the key stays in upsertSet.
                if (pkg != null && AppsContext.isUpToDate(info, rec, pkg, info.user, clock, lastUpdated, false)) {
                    upsertSet.remove(key)
                }
                // Matched records never reach the flag classification below.
                continue
            }

            // The lazy check starts on the first await, and its result is reused. A false result
            // marks the whole result unavailable and leaves this record out of every set.
            if ((rec.flags and 2) != 0 && !availability.await()) {
                available = false
                continue
            }

            when {
                (rec.flags and 0x100) != 0 -> {
                    // A record stamped four days ago is hidden; one stamped one day ago lands in
                    // no set.
                    if (disableCutoffTime > rec.timestamp) {
                        hideSet.add(key)
                    }
                }
                (rec.flags and 0x200) != 0 -> {
                    if (removeCutoffTime > rec.timestamp) {
                        removeSet.add(key)
                    }
                }
                else -> {
                    // Records with neither flag are disabled at once, whatever their age.
                    disableSet.add(key)
                }
            }
        }

        availability.cancel()
        AppLog.log("CheckAppsChangedTask: upsert=$upsertSet disable=$disableSet hide=$hideSet remove=$removeSet")
        AppsChangeResult(upsertSet, removeSet, disableSet, hideSet, available)
    }
}
