/*
 * Gathers what the apps check needs from one Context: default preferences, the LauncherApps
 * service, a wall clock that also gives profile serial numbers, and an SQLite helper over apps.db.
 * AppsDatabase creates the apps table on first open, and load turns every row into an AppRecord,
 * with the userSerial column becoming userKey. isUpToDate compares times against the package's
 * lastUpdateTime, and checkAppsAvailable reports whether external storage is mounted.
 */
package app.apps

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Environment
import android.os.UserHandle
import android.os.UserManager
import android.preference.PreferenceManager

// What AppsChangedTask reads: the app's preferences, the installed activities and the stored records
internal class AppsContext(val context: Context) {
    @Suppress("DEPRECATION")
    val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * The !! throws NullPointerException if the service lookup returns null, so building an
     * AppsContext fails then.
     */
    val launcherApps: LauncherApps = context.getSystemService(LauncherApps::class.java)!!
    val clockProvider = ClockProvider(context)
    val dbLoader = AppsDatabase(context)

    // Records flagged 0x2 are apps on external storage, there only while it is mounted
    suspend fun checkAppsAvailable(): Boolean =
        Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /**
     * Both tests use >=, so equal times count as current: with a package lastUpdateTime of 1000, a
     * record stamped 1200 with a last update at 900 is stale, while 1000 and 1000 is up to date.
     */
    companion object {
        // A record is up to date when neither it nor the last database update is older than the
        // package's last update
        @Suppress("UNUSED_PARAMETER")
        fun isUpToDate(
            info: LauncherActivityInfo, rec: AppRecord, pkg: PackageInfo, user: UserHandle,
            clock: Long, lastUpdated: Long, force: Boolean,
        ): Boolean = rec.timestamp >= pkg.lastUpdateTime && lastUpdated >= pkg.lastUpdateTime
    }
}

internal class ClockProvider(private val context: Context) {
    fun clock(): Long = System.currentTimeMillis()

    fun userSerial(user: UserHandle): Long =
        context.getSystemService(UserManager::class.java)!!.getSerialNumberForUser(user)
}

// The launcher's stored app records
internal class AppsDatabase(context: Context) : SQLiteOpenHelper(context, "apps.db", null, 1) {
    /**
     * Runs only when version 1 of the file is first created; every column is NOT NULL, so a row
     * with a missing field is refused.
     */
    override fun onCreate(db: SQLiteDatabase) = db.execSQL(
        "CREATE TABLE apps (packageName TEXT NOT NULL, className TEXT NOT NULL, userSerial INTEGER NOT NULL, " +
            "flags INTEGER NOT NULL, timestamp INTEGER NOT NULL)"
    )

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    // Closes the database after reading, as each check makes a helper of its own
    fun load(): List<AppRecord> = readableDatabase.use { db ->
        db.rawQuery("SELECT packageName, className, userSerial, flags, timestamp FROM apps", null).use { c ->
            generateSequence {
                // Columns are read by index in SELECT order; returning null ends the sequence, so
                // an empty table yields an empty list.
                if (c.moveToNext()) AppRecord(c.getString(0), c.getString(1), c.getLong(2), c.getInt(3), c.getLong(4)) else null
            }.toList()
        }
    }
}
