/*
 * Starts MainActivity under Robolectric and checks two start-up paths. In the first, the clock
 * view shows the current time and date and updates on a time tick. In the second, the coordinator
 * compares installed launcher activities with rows in the apps database. That test installs
 * packages through shadows, writes database rows and a preference, awaits coordinator.updates, and
 * expects the wake lock to be released afterwards.
 */
package dralalio.launcher

import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.IncrementalStatesInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Process
import android.os.UserManager
import android.text.format.DateFormat
import app.apps.AppsChangeResult
import app.apps.AppsContext
import app.apps.ComponentKey
import dralalio.launcher.ataglance.clock.MinimalistTextClockView
import java.io.FileOutputStream
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    // README's start command: starts the launcher and leaves its screen in target/screen.png
    @Test
    fun startShowsTimeAndDate() {
        // The time is taken both before and after setup, so the check still passes if a minute
        // boundary falls between them.
        val before = Date()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val clock = activity.findViewById<MinimalistTextClockView>(R.id.clock)!!
        val times = listOf(before, Date()).map { DateFormat.format("h:mm", it).toString() }
        assertTrue(clock.backgroundText in times)
        // The date line must come back as its weekday, day and month split into separate segments.
        assertEquals(DateFormat.format("EEE d MMM", Date()).split(" "), clock.innerTextSegments)
        assertTrue(clock.measuredWidth > 0 && clock.measuredHeight > 0)

        val root = activity.window.decorView
        // The whole decor view is drawn into a bitmap the size of the window and written out as a
        // lossless PNG.
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(screen))
        FileOutputStream("target/screen.png").use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // The text is cleared first to prove that the tick broadcast, once the main looper is
        // idled, writes a fresh time.
        clock.setBackgroundText("")
        activity.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(activity.mainLooper).idle()
        assertTrue(clock.backgroundText in times + DateFormat.format("h:mm", Date()).toString())
    }

    @Test
    fun startChecksInstalledAppsAgainstStoredRecords() {
        val now = System.currentTimeMillis()
        val day = 86_400_000L
        val user = Process.myUserHandle()
        val serial = context.getSystemService(UserManager::class.java)!!.getSerialNumberForUser(user)
        // Registers a package with the given lastUpdateTime and a launcher activity pkg.Main for
        // the current user, built by reflection.
        fun install(pkg: String, lastUpdate: Long) {
            shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = pkg; lastUpdateTime = lastUpdate })
            val activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" }
            val info = ReflectionHelpers.callConstructor(
                LauncherActivityInfo::class.java, from(Context::class.java, context),
                from(LauncherActivityInfoInternal::class.java, LauncherActivityInfoInternal(activityInfo, IncrementalStatesInfo(false, 1f, 0), user)),
            )
            shadowOf(context.getSystemService(LauncherApps::class.java)).addActivity(user, info)
        }
        install("stale.app", now - 1_000)
        install("fresh.app", now - 5_000)
        val apps = AppsContext(context)
        // The stored last-updated time is set to now before the database is opened.
        apps.prefs.edit().putLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", now).commit()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED)
        val db = apps.dbLoader.writableDatabase
        fun store(pkg: String, flags: Int, timestamp: Long) = db.insert("apps", null, ContentValues().apply {
            put("packageName", pkg); put("className", "$pkg.Main"); put("userSerial", serial)
            put("flags", flags); put("timestamp", timestamp)
        })
        // stale.app was updated after its row was written (now-1000 against now-2000), so it is
        // reported. fresh.app's row is newer than its update, so it is not. gone.app has no
        // install and is reported.
        store("stale.app", 0, now - 2_000)
        store("fresh.app", 0, now - 1_000)
        store("gone.app", 0, now)
        // From each pair flagged 0x100 or 0x200, only the older row is expected in the result (4
        // rather than 2 days old, 15 rather than 13). The 0x2 row, with storage unmounted, appears
        // nowhere.
        store("hidden.old", 0x100, now - 4 * day)
        store("hidden.new", 0x100, now - 2 * day)
        store("removed.old", 0x200, now - 15 * day)
        store("removed.new", 0x200, now - 13 * day)
        store("external.app", 0x2, now)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val result = runBlocking { activity.coordinator.updates.await() }

        fun keys(pkg: String) = setOf(ComponentKey(ComponentName(pkg, "$pkg.Main"), serial))
        // The expected sets, in order, are stale.app, removed.old, gone.app and hidden.old,
        // followed by a false flag.
        assertEquals(AppsChangeResult(keys("stale.app"), keys("removed.old"), keys("gone.app"), keys("hidden.old"), false), result)
        val wakeLock = activity.coordinator.wakeLock
        val deadline = System.currentTimeMillis() + 5_000
        // The wake lock may be released after updates completes, so it is polled for up to five
        // seconds.
        while (wakeLock.isHeld && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertFalse(wakeLock.isHeld)
    }
}
