/*
 * Checks that MinimalistTextClockView's text shadow follows its colours, and measures the inner
 * date text's width against the large time text.
 */
package dralalio.launcher.ataglance.clock

import android.graphics.Color
import app.apps.TextShadow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MinimalistTextClockViewTest {
    @Test
    fun shadowFollowsColourAndTwoSegmentsReachPastTheBackground() {
        val context = RuntimeEnvironment.getApplication()
        val clock = MinimalistTextClockView(context, null)
        // Black colours give no shadow, while white gives one that both text layers share.
        clock.setColors(Color.BLACK, Color.BLACK)
        assertEquals(TextShadow.NONE, clock.backgroundShadow)
        clock.setColors(Color.WHITE, Color.WHITE)
        assertNotEquals(TextShadow.NONE, clock.backgroundShadow)
        assertEquals(clock.backgroundShadow, clock.innerShadow)

        clock.layout(0, 0, 1000, 400)
        clock.setBackgroundText("12:34")
        clock.setInnerTextSegments(listOf("Tue", "15"))
        // Two segments add 2 × 16 dp beyond the background text, for example 32 px at density 1.
        val reach = 2 * 16 * context.resources.displayMetrics.density
        assertEquals(clock.backgroundTextBounds.width() + reach, clock.innerContentWidth, 0.01f)
    }
}
