/*
 * Builds the cells of the size conversion chart: value rows, header-colored rows, a bold header
 * and the two-line selected cell. Each cell can get a state-list background, so the color given as
 * a string shows only while the cell is selected, and columns move the highlight by toggling
 * isSelected.
 */
package com.telvilia.mobile.domain.sdp.sizeconversion

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.rds.parts.util.getColorCompat

object ChartRowItem {
    // Colored background only while the item is enabled and selected, transparent otherwise
    private fun createSelectedBackground(selectedBgColor: String): StateListDrawable {
        val bgColor = WidgetUtil.parseColor(selectedBgColor)

        val sd = StateListDrawable()
        sd.addState(intArrayOf(android.R.attr.state_enabled,android.R.attr.state_selected), ColorDrawable(bgColor))
        // A StateListDrawable uses the first state set that matches, and the empty set matches
        // every state, so this fallback must be added after the enabled-and-selected entry or it
        // would hide it.
        sd.addState(intArrayOf(), ColorDrawable(Color.TRANSPARENT))
        return sd
    }

    /**
     * textColor is a color resource id, not a color value, and is resolved through getColorCompat.
     */
    fun createTextView(context: Context, text: String, selectedBgColor: String?, textColor: Int? = null): TextView {
        val row = View.inflate(context, R.layout.sdp_view_size_conversion_chart_item, null) as TextView
        row.text = text
        row.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val color = textColor ?: R.color.size_conversion_row_item_text
        row.setTextColor(context.getColorCompat(color))
        // With a null color the cell keeps the layout's own background and never shows a selection
        // highlight.
        if (selectedBgColor != null) {
            row.background = createSelectedBackground(selectedBgColor)
        }
        return row
    }

    fun createHeaderItem(context: Context, text: String, selectedBgColor: String?): TextView {
        return createTextView(context, text, selectedBgColor, R.color.size_conversion_row_header_item_text)
    }

    fun createBoldHeaderItem(context: Context, text: String, selectedBgColor: String?): View {
        val item = createTextView(context, text, selectedBgColor, R.color.size_conversion_row_header_item_text)
        item.setTypeface(null, Typeface.BOLD)
        return item
    }

    /**
     * Uses the two-line selected cell instead of a TextView; that view marks itself selected, so
     * its background shows the color as soon as it is set.
     */
    fun createSelectedItem(context: Context, text: String, selectedBgColor: String?, selectedDesc: String?): View {
        val view = ChartSelectedItemView(context)
        view.bind(text,selectedDesc)
        if (selectedBgColor != null) {
            view.background = createSelectedBackground(selectedBgColor)
        }
        return view
    }
}
