/*
 * Measures the recycler view at an exact width of 300 px under an exact height spec. A positive
 * cap lowers the height to the cap, while a height under the cap, or a cap of -1, keeps the spec's
 * height.
 */
package com.telvilia.mobile.platform.member.widget

import android.view.View.MeasureSpec
import androidx.recyclerview.widget.LinearLayoutManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaxHeightRecyclerViewTest {

    private fun measuredHeight(maxHeight: Int, heightSpec: Int): Int {
        val view = MaxHeightRecyclerView(RuntimeEnvironment.getApplication())
        view.layoutManager = LinearLayoutManager(view.context)
        // Set before measure so the cap is in place when the height spec is handled.
        view.setMaxHeight(maxHeight)
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), heightSpec)
        return view.measuredHeight
    }

    @Test
    fun exactHeightAboveTheCapIsCut() {
        // 800 is above the 500 cap, so the measured height is 500.
        assertEquals(500, measuredHeight(500, MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY)))
    }

    @Test
    fun exactHeightBelowTheCapAndNoCapAreKept() {
        assertEquals(300, measuredHeight(500, MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY)))
        // With -1 as the cap, 800 passes through unchanged.
        assertEquals(800, measuredHeight(-1, MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY)))
    }
}
