/*
 * Holds the state for one guided target: its tooltip and highlight entries, both decorations and
 * its listeners. Defaults are enabled, not cancelable, a 3000 ms duration and a fixed overlay
 * color.
 */
package com.telvilia.mobile.domain.livestream.widget.guider

import androidx.annotation.ColorInt
import com.telvilia.mobile.commonui.widget.WidgetUtil

class GuiderTarget(private val key: String) {

    /**
     * Typed as Any, so entries of any type are accepted.
     */
    val tooltips: MutableList<Any> = mutableListOf()
    val highlights: MutableList<Any> = mutableListOf()
    val highlightDecoration: HighlightDecoration = HighlightDecoration()
    val tooltipsDecoration: TooltipsDecoration = TooltipsDecoration()
    /**
     * A set, so adding the same listener twice keeps one entry.
     */
    val listeners: MutableSet<GuiderListener> = mutableSetOf()

    var enabled: Boolean = true
    @ColorInt
    var color: Int = WidgetUtil.parseColor("#7f111111")
    var cancelable: Boolean = false
    var durationMillis: Long = 3000L
}
