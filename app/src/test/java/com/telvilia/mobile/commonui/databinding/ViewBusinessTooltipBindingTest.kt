/*
 * Checks the view binding for the tooltip layout under Robolectric.
 */
package com.telvilia.mobile.commonui.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewBusinessTooltipBindingTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun inflateAddsTheTooltipViewsToTheParentAndBindsThem() {
        val parent = FrameLayout(context)

        // inflate with a parent returns the parent itself as root, and the four layout children
        // land directly in that parent.
        val binding = ViewBusinessTooltipBinding.inflate(LayoutInflater.from(context), parent)

        assertSame(parent, binding.root)
        assertEquals(4, parent.childCount)
        assertSame(parent, binding.textView.parent)
        assertSame(parent, binding.tooltipContent.parent)
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        try {
            // bind on an empty frame throws a NullPointerException whose message ends with the id
            // of the first view it looks for, end_icon.
            ViewBusinessTooltipBinding.bind(FrameLayout(context))
            fail()
        } catch (e: NullPointerException) {
            assertTrue(e.message!!, e.message!!.endsWith("id/end_icon"))
        }
    }
}
