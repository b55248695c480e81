/*
 * Creates Tooltip views on demand and caches them by tag, so each tag maps to one view added to
 * parentView. A new tooltip is inserted at the index a placeholder child holds at that moment,
 * which shifts the placeholder one slot later. With default child ordering this draws the tooltip
 * beneath the placeholder. getTooltip only reads the cache, so it returns null for a tag that
 * getOrCreateTooltip never saw.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget.tooltip

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.rds.parts.Tooltip

import java.util.HashMap

class TooltipFactory(private val parentView: ViewGroup, private val placeholderView: View, private val placeholderViewOverTitleBar: View?) {
    private val tooltips: MutableMap<String, Tooltip> = HashMap()

    fun getOrCreateTooltip(tag: String, showOverTitleBar: Boolean, context: Context): Tooltip {
        var tooltip = tooltips[tag]
        if (tooltip == null) {
            // The title-bar placeholder is used only when it is requested and exists. If the
            // chosen placeholder is not a child, indexOfChild returns -1, and addView then appends
            // the tooltip at the end.
            val createIndex = if (showOverTitleBar && placeholderViewOverTitleBar != null) {
                parentView.indexOfChild(placeholderViewOverTitleBar)
            } else {
                parentView.indexOfChild(placeholderView)
            }

            tooltip = Tooltip.create(context, Tooltip.Style.MEDIUM)
            parentView.addView(tooltip, createIndex, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            // Caching here means later calls with the same tag return this view and ignore
            // showOverTitleBar and context.
            tooltips[tag] = tooltip
        }

        return tooltip
    }

    fun getTooltip(tag: String) = tooltips[tag]
}
