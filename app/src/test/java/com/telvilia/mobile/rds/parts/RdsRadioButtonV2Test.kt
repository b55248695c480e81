/*
 * Robolectric tests for two views: a radio button built from a style, and a vertical divider's
 * measured size.
 */
package com.telvilia.mobile.rds.parts

import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RdsRadioButtonV2Test {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aStyledButtonGetsItsIconAndStaysCheckedOnceChecked() {
        // create21 builds the button from a Style, and a non-null buttonDrawable shows that the
        // style set an icon.
        val button = RdsRadioButtonV2.create21(context, RdsRadioButtonV2.Style.MEDIUM)
        assertNotNull(button.buttonDrawable)

        button.performClick()
        assertTrue(button.isChecked)
        // toggle after the click still leaves the button checked, so a checked button is not
        // expected to uncheck itself through toggle.
        button.toggle()
        assertTrue(button.isChecked)
    }

    @Test
    fun aVerticalDividerIsAsWideAsItsWeight() {
        val divider = Divider.create(context, Divider.Style.VERTICAL_SMALL)
        // Both specs are EXACTLY, yet the test expects a width of dividerWeight rather than the
        // 300 offered, while the height of 40 is kept.
        divider.measure(
            MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY)
        )

        assertEquals(Divider.Orientation.VERTICAL, divider.dividerOrientation)
        assertEquals(divider.dividerWeight, divider.measuredWidth)
        assertEquals(40, divider.measuredHeight)
    }
}
