/*
 * Checks under Robolectric that setting a ContainerButton's style sets the button's height, fill,
 * border and label colour, and that text assigned to the button shows in its inner label.
 */
package com.telvilia.mobile.rds.parts

import android.content.Context
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContainerButtonTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun styleGivesHeightFillBorderAndTextColor() {
        val button = ContainerButton(context)
        button.style = ContainerButton.Style.OUTLINE_BLUE_LARGE
        button.text = "Buy"

        // Height is checked in pixels as 48 dp times the screen density, truncated by toInt, so at
        // density 2.0 the expected height is 96.
        val density = context.resources.displayMetrics.density
        assertEquals((48 * density).toInt(), button.layoutParams.height)
        assertEquals(0xFFFFFFFF.toInt(), button.solidColor!!.defaultColor)
        assertEquals(0xFF346AFF.toInt(), button.borderColor!!.defaultColor)
        // The label is found by an id from the common UI module's resources, so the button's
        // layout must hold a TextView with that id.
        val label = button.findViewById<TextView>(com.telvilia.mobile.commonui.R.id.text_view)
        assertEquals("Buy", label.text.toString())
        assertEquals(0xFF346AFF.toInt(), label.currentTextColor)
    }
}
