/*
 * Checks the colours and height a Chip takes from a style. An outline style has a white background
 * with red text, which swap to a red background with white text when selected, and the small size
 * measures 24 dp. A fill style keeps the same background in both states, with white text.
 */
package com.telvilia.mobile.rds.parts

import android.content.Context
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChipTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Drawable state sets passed to getColorForState: one with selected and one without any state.
     */
    private val selected = intArrayOf(android.R.attr.state_selected)
    private val normal = intArrayOf()

    @Test
    fun outlineStyleIsWhiteUntilSelectedAndTakesTheStyleHeight() {
        val chip = Chip(context)
        chip.setStyle(Chip.Style.OUTLINE_RED_SMALL)

        val solid = chip.getSolidColor_2()!!
        assertEquals(0xFFFFFFFF.toInt(), solid.getColorForState(normal, 0))
        assertEquals(0xFFE52528.toInt(), solid.getColorForState(selected, 0))
        assertEquals(0xFFC8161D.toInt(), chip.textColors.getColorForState(normal, 0))
        assertEquals(0xFFFFFFFF.toInt(), chip.textColors.getColorForState(selected, 0))

        chip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // 24 dp times the display density, cut to an Int; at density 1 this is 24 px.
        assertEquals((24 * context.resources.displayMetrics.density).toInt(), chip.measuredHeight)
    }

    @Test
    fun fillStyleKeepsItsColourWhenSelected() {
        val chip = Chip(context)
        chip.setStyle(Chip.Style.FILL_BLUEGRAY_MEDIUM)

        val solid = chip.getSolidColor_2()!!
        assertEquals(0xFF5F6B7A.toInt(), solid.getColorForState(normal, 0))
        // The fill background gives the same colour for the selected state as for the normal
        // state.
        assertEquals(0xFF5F6B7A.toInt(), solid.getColorForState(selected, 0))
        assertEquals(0xFFFFFFFF.toInt(), chip.currentTextColor)
    }
}
