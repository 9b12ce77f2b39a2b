/*
 * Exercises a set of small callback and helper classes under Robolectric, each with stub
 * collaborators that record what they are told. The tests share no state, and each one builds its
 * own objects, so they can run in any order. They compare recorded calls or fields, which fixes
 * both what each helper passes on and what it leaves untouched.
 */
package app.apps

import android.content.Context
import android.content.pm.ShortcutInfo
import android.database.MatrixCursor
import android.graphics.Typeface
import android.os.Process
import android.os.UserHandle
import android.view.View
import java.io.InputStream
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HandlersTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun contactDataReaderReadsBlobOrText() {
        val holder = ObjectHolder()
        // Column 0 holds a byte blob, which the reader must expose as an InputStream over the same
        // three bytes.
        val cursor = MatrixCursor(arrayOf("data15")).apply { addRow(arrayOf<Any>(byteArrayOf(1, 2, 3))) }
        ContactDataReader(holder, 0).invoke(cursor)
        assertArrayEquals(byteArrayOf(1, 2, 3), (holder.value as InputStream).readBytes())

        // A value is planted first so that an overwrite would show: a null blob must leave the
        // holder as it was.
        holder.value = "kept"
        ContactDataReader(holder, 0).invoke(MatrixCursor(arrayOf("data15")).apply { addRow(arrayOf<Any?>(null)) })
        assertEquals("kept", holder.value)
        // With index 1 the reader takes a character sequence and stores its String form. A stored
        // StringBuilder would not equal "text".
        ContactDataReader(holder, 1).invoke(StringBuilder("text"))
        assertEquals("text", holder.value)
    }

    @Test
    fun fontChangeListenerAppliesStyleOrPassesFailureOn() {
        val told = mutableListOf<Any>()
        val presenter = object : FontTarget {
            override fun onFontRetrieved(font: Typeface, isAsync: Boolean) { told.add(font) }
            override fun onFontRetrievalFailed(reason: Int) { told.add(reason) }
        }
        // BOLD is requested on the plain DEFAULT face, so a bold state.font shows the style was
        // applied. The presenter must get that styled font rather than the one passed in.
        val state = FontState().apply { textStyle = Typeface.BOLD }
        FontChangeListener(state, presenter).onFontRetrieved(Typeface.DEFAULT)
        assertTrue(state.fontResolved && state.font.isBold)
        assertEquals(listOf(state.font), told)

        val failed = FontState()
        // A failure still marks the font resolved and passes the reason code through unchanged.
        FontChangeListener(failed, presenter).onFontRetrievalFailed(3)
        assertTrue(failed.fontResolved)
        assertEquals(3, told.last())
    }

    @Test
    fun pinnedShortcutRemoverTellsOnceOnItsShortcut() {
        val owner = ShortcutRegistryOwner()
        val user = ProfileUser(Process.myUserHandle())
        val removed = mutableListOf<PinnedShortcutItem>()
        val shortcut = ShortcutInfo.Builder(context, "mail").build()
        owner.registry.addChangeObserver(PinnedShortcutRemover(ShortcutHost(owner), { removed.add(it) }, shortcut, user))

        // Each entry differs from the watched shortcut in one way: another id, another user, a
        // false third field, or not a shortcut item at all. None of them may be reported.
        val others = setOf(
            PinnedShortcutItem(user, "maps", true),
            PinnedShortcutItem(ProfileUser(UserHandle.of(10)), "mail", true),
            PinnedShortcutItem(user, "mail", false),
            PendingItem(user),
        )
        owner.registry.notifyShortcutsChanged(others, others, emptySet<Any>())
        assertEquals(emptyList<Any>(), removed)

        val pinned = PinnedShortcutItem(user, "mail", true)
        // Listing the match only in the second set reports nothing. Moving it into the first set
        // reports it once, giving a one-item list.
        owner.registry.notifyShortcutsChanged(emptySet<Any>(), setOf(pinned), emptySet<Any>())
        owner.registry.notifyShortcutsChanged(setOf(pinned), emptySet<Any>(), emptySet<Any>())
        assertEquals(listOf(pinned), removed)
    }

    /**
     * Ring answers through the ProgressView interface, while Bar only has a method with the same
     * name. Together they cover both ways setProperty can reach setProgress.
     */
    class Ring(context: Context) : View(context), ProgressView {
        var value = -1f
        override fun setProgress(progress: Float) { value = progress }
    }

    class Bar(context: Context) : View(context) {
        var value = -1f
        fun setProgress(progress: Float) { value = progress }
    }

    @Test
    fun progressCurveSetsInterpolatedProgress() {
        val curve = ProgressCurve().apply { setPoint(0f, 0f); setPoint(1f, 100f) }
        val ring = Ring(context)
        // With points (0,0) and (1,100), a fraction of 0.25 interpolates to 25. Only the interface
        // path returns true, yet Bar still receives 100.
        assertTrue(curve.setProperty(0.25f, 0, ring, null))
        assertEquals(25f, ring.value, 0.001f)
        val bar = Bar(context)
        assertFalse(curve.setProperty(1f, 1, bar, null))
        assertEquals(100f, bar.value, 0f)

        // A plain View has no setProgress, so noSetProgressMethod gets set, and later calls then
        // return false.
        curve.setProperty(0.5f, 2, View(context), null)
        assertTrue(curve.noSetProgressMethod)
        assertFalse(curve.setProperty(0.5f, 3, View(context), null))
    }

    @Test
    fun timeoutWatcherTellsTargetOnlyWhenNotCountedDown() {
        val target = TimeoutTarget {}
        // The latch is never counted down, so after 20 ms the watcher marks itself timed out. join
        // waits for its thread to end.
        val late = TimeoutWatcher(target, 20)
        late.join(5_000)
        assertTrue(late.timedOut)

        val onTime = TimeoutWatcher(target, 5_000)
        // Counting down first lets the watcher finish within its 5 s limit without timing out.
        onTime.latch.countDown()
        onTime.join(5_000)
        assertFalse(onTime.timedOut)
    }

    @Test
    fun failedAttemptRunsAgainInTheNextSlotsWindow() {
        val start = System.currentTimeMillis()
        val runs = Collections.synchronizedList(mutableListOf<Long>())
        val executor = Executors.newSingleThreadScheduledExecutor()
        val slots = WindowTable(Window(0), Window(0), Window(start + 300), Window(start))
        val twice = CountDownLatch(2)
        // The task fails on its first run, when runs holds one entry, and succeeds on the second,
        // so exactly one retry is expected.
        val context = TaskContext(slots, WindowClock(), executor) {
            runs.add(System.currentTimeMillis())
            twice.countDown()
            runs.size > 1
        }
        ScheduleAttemptRunnable(context, 1, 10).run()
        assertTrue(twice.await(5, SECONDS))
        // Shutting down and awaiting termination lets any queued run finish before runs is
        // counted.
        executor.shutdown()
        executor.awaitTermination(5, SECONDS)
        assertEquals(2, runs.size)
        // The retry must not start before start+300, the time of the third Window.
        assertTrue(runs[1] >= start + 300)
    }

    @Test
    fun shortcutsAreSupportedOnSdk35() {
        assertTrue(ShortcutFeatureFlags.isSupported)
    }

    @Test
    fun protoMessageAnswersThroughDynamicMethod() {
        val message = ProtoMessage()
        // Code 6 returns one shared default instance, code 4 returns a new empty message, and code
        // 5 returns a builder tied to that default.
        val default = message.dynamicMethod(6)
        assertSame(default, message.dynamicMethod(6))
        val fresh = message.dynamicMethod(4) as ProtoMessage
        assertNotSame(default, fresh)
        assertEquals("", fresh.name)
        assertSame(default, (message.dynamicMethod(5) as MessageBuilder).defaultInstance)
    }
}
