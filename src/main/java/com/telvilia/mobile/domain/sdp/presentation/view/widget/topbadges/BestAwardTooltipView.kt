/*
 * Tooltip view that inflates its own layout and restyles it from a DisplayParam. Callers pass a
 * DisplayParam to applyDisplayParam, which fills each null field from DefaultValue, puts a
 * bordered, rounded GradientDrawable behind the content, pads it, caps the text width and then
 * makes the view visible.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.topbadges

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.foundation.util.view.Dp

class BestAwardTooltipView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Must stay above the findViewById fields: Kotlin runs init blocks and property initializers
     * in declaration order, so the children have to be inflated before those lookups run.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.sdp_best_awards_tooltip_layout, this, true)
    }

    private val tooltipContent: LinearLayout = findViewById(R.id.tooltip_content)
    private val textView: TextView = findViewById(R.id.text_view)
    private val endIcon: ImageView = findViewById(R.id.end_icon)

    /**
     * Styling inputs for applyDisplayParam: colors are strings for WidgetUtil.parseColor, sizes
     * are in dp, and any null field takes its DefaultValue.
     */
    data class DisplayParam(
            val text: CharSequence,
            val backgroundColor: String?,
            val borderColor: String?,
            val borderWidth: Int?,
            val cornerRadius: Int?,
            val maxWidth: Int?
    )

    fun applyDisplayParam(displayParam: DisplayParam) {
        textView.text = displayParam.text

        val backgroundColor = displayParam.backgroundColor ?: DefaultValue.BACKGROUND_COLOR
        val borderColor = displayParam.borderColor ?: DefaultValue.BORDER_COLOR
        val borderWidth = displayParam.borderWidth ?: DefaultValue.BORDER_WIDTH
        val cornerRadius = displayParam.cornerRadius ?: DefaultValue.CORNER_RADIUS

        // The text may take the maximum width less 50dp, never below zero
        val maxWidth = ( ( displayParam.maxWidth ?: DefaultValue.MAX_WIDTH ) - 50 ).coerceAtLeast(0)

        // Border width and corner radius are converted from dp to pixels against this view before
        // they are used.
        tooltipContent.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setStroke(Dp.viewToPixels(this@BestAwardTooltipView, borderWidth), WidgetUtil.parseColor(borderColor))
            setColor(WidgetUtil.parseColor(backgroundColor))
            setCornerRadius(Dp.viewToPixels(this@BestAwardTooltipView, cornerRadius).toFloat())
        }

        tooltipContent.setPadding(
                Dp.viewToPixels(this, 12),
                Dp.viewToPixels(this, 12),
                Dp.viewToPixels(this, 12),
                Dp.viewToPixels(this, 12)
        )

        // With maxWidth null this is (280 - 50) = 230dp in pixels; a maxWidth of 30 gives 0.
        textView.maxWidth = Dp.viewToPixels(this, maxWidth)

        visibility = View.VISIBLE
    }

    object DefaultValue {
        const val BACKGROUND_COLOR = "#FFFFFF"
        const val BORDER_COLOR = "#919EAB"
        const val BORDER_WIDTH = 1
        const val CORNER_RADIUS = 4
        const val MAX_WIDTH = 280
    }
}
