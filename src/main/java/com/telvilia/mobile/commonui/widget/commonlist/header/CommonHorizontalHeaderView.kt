/*
 * Inflates a header layout holding a title, a "more" link button and a divider into this view,
 * then sizes it and styles it. The constructor runs the steps in order: bind the child views, set
 * a dp-based minimum height, optionally strip the title's font padding, then apply one of two
 * container styles. The showDivider flag changes what both style methods do: when it is set, they
 * only show or hide the divider and leave the background alone; otherwise they set a ripple
 * background.
 */
package com.telvilia.mobile.commonui.widget.commonlist.header

import com.telvilia.mobile.rds.extension.disableFontPadding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.design.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.Divider

class CommonHorizontalHeaderView @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null,
                                                           defStyle: Int = 0,
                                                           @Suppress("MagicNumber") height: Int = 49,
                                                           lineRipple: Boolean = true,
                                                           private val showDivider: Boolean = false,
                                                           disableFontPadding: Boolean = false
) : BaseHorizontalHeaderView(context, attrs, defStyle) {

    private val titleText: TextView
    override val moreLinkButton: Button
    private val divider: Divider

    init {
        LayoutInflater.from(context).inflate(com.telvilia.mobile.commonui.R.layout.item_recycler_common_horizontal_header, this, true)
        titleText = findViewById(com.telvilia.mobile.commonui.R.id.title_text)
        moreLinkButton = findViewById(com.telvilia.mobile.commonui.R.id.more_link)
        divider = findViewById(com.telvilia.mobile.commonui.R.id.rds_divider)
        setHeaderViewHeight(height)
        if (disableFontPadding) {
            titleTextView.disableFontPadding()
        }
        // lineRipple picks the style; with showDivider set, this means divider visible versus
        // divider gone.
        if (lineRipple) applyContainerLineRipple() else applyContainerRipple()
    }

    private fun setHeaderViewHeight(height: Int) {
        // This replaces any layout params given from outside. Width fills the parent, and height
        // wraps content, so minimumHeight sets the floor.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // The height is converted from dp to pixels for this view. For example, the default 49 dp.
        minimumHeight = Dp.viewToPixels(this, height)
    }

    override val titleTextView: TextView
        get() = titleText

    fun applyContainerRipple() {
        // With showDivider set, this hides the divider and keeps the current background.
        if (showDivider) divider.visibility = View.GONE
        else {
            val ripple = WidgetUtil.getDrawableCompat(context.resources, R.drawable.dc_subheader_container_ripple, null)
            WidgetUtil.applyBackground(this, ripple)
        }
    }

    fun applyContainerLineRipple() {
        // With showDivider set, this shows the divider instead of applying the line ripple
        // background.
        if (showDivider) divider.visibility = View.VISIBLE
        else {
            val ripple = WidgetUtil.getDrawableCompat(context.resources, R.drawable.dc_subheader_container_line_ripple, null)
            WidgetUtil.applyBackground(this, ripple)
        }
    }
}
