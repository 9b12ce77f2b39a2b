/*
 * Shows the time on a MinimalistTextClockView and starts the installed-apps check when created.
 * onCreate takes a partial wake lock, starts the check asynchronously, hands both to an
 * UpdateCoordinator and then launches a DelayedCheckTask on it. The clock refreshes on resume and
 * on each minute tick while in front, and the coroutine scope is cancelled on destroy.
 */
package dralalio.launcher

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.PowerManager
import android.text.format.DateFormat
import app.apps.AppsChangedTask
import app.apps.AppsContext
import app.apps.DelayedCheckTask
import app.apps.UpdateCoordinator
import dralalio.launcher.ataglance.clock.MinimalistTextClockView
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

// The launcher's screen: the at-a-glance clock; once created, it checks the installed apps
class MainActivity : Activity() {
    /**
     * The default dispatcher keeps the check off the main thread; onDestroy cancels whatever is
     * still running here.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    internal lateinit var coordinator: UpdateCoordinator
    private lateinit var clock: MinimalistTextClockView
    private val timeTick = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = showTime()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        clock = findViewById(R.id.clock)!!

        val wakeLock = getSystemService(PowerManager::class.java)!!
            .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "launcher:apps-check")
        // With a timeout the lock is released automatically after 60 s, even if nothing releases
        // it earlier.
        wakeLock.acquire(60_000L)
        // async starts the check at once, and the coordinator holds its Deferred so the
        // AppsChangeResult can be awaited later.
        coordinator = UpdateCoordinator(scope.async { AppsChangedTask(AppsContext(this@MainActivity))() }, wakeLock)
        scope.launch { DelayedCheckTask(coordinator, 1).run() }
    }

    override fun onResume() {
        super.onResume()
        // ACTION_TIME_TICK arrives once a minute and only while registered, between here and
        // onPause; showTime runs now because the first tick may be up to a minute away.
        registerReceiver(timeTick, IntentFilter(Intent.ACTION_TIME_TICK))
        showTime()
    }

    override fun onPause() {
        unregisterReceiver(timeTick)
        super.onPause()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    // The hour and minute as the background text, the date's weekday, day and month as the inner segments
    private fun showTime() {
        val now = Date()
        // At 14:05 this shows 14:05 in 24-hour mode and 2:05 otherwise, with no leading zero on
        // the hour.
        clock.setBackgroundText(DateFormat.format(if (DateFormat.is24HourFormat(this)) "H:mm" else "h:mm", now).toString())
        // The weekday, day and month become one segment each when the formatted text separates
        // them with spaces.
        clock.setInnerTextSegments(DateFormat.format("EEE d MMM", now).split(" "))
    }
}
