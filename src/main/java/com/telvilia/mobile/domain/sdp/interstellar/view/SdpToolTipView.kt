/*
 * Renders a tooltip bubble: it inflates a label and two arrow images into this layout and shows
 * the arrow picked by the arrowDirection XML attribute. The label's background and both arrows
 * take one tint from setColor. Description text arrives as text attributes that are turned into a
 * spannable before reaching the label. anchorXByPercentage moves a guideline to a share of the
 * view's current width.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.FloatRange
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.foundation.dto.DTO

class SdpToolTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The setter turns the percentage into pixels from the current width: width 300 and value 40
     * give 300 / 100 * 40 = 120 px from the start. Before the view has a width the guideline lands
     * at 0.
     */
    @FloatRange
    var anchorXByPercentage = 0f
        set(value) {
            val constraintSet = ConstraintSet()
            // Cloning copies the current constraints, so applying the set changes only the
            // guideline offset.
            constraintSet.clone(this)
            constraintSet.setGuidelineBegin(R.id.horizontalGuideline, (width / 100f * value).toInt())
            constraintSet.applyTo(this)
            field = value
        }

    private val label: TextView
    private val topArrow: ImageView
    private val bottomArrow: ImageView
    /**
     * Read once during init and fixed afterwards; it is compared with ARROW_TOP (0) and
     * ARROW_BOTTOM (1).
     */
    private val arrowDirection: Int

    data class Position(
        var x: Int? = null,
        var y: Int? = null,
        var w: Int = 12,
        var inverse: Boolean = false
    ) : DTO

    init {
        inflate(context, R.layout.inc_sdp_tooltip_view, this)
        label = findViewById(R.id.label)
        topArrow = findViewById(R.id.top_arrow)
        bottomArrow = findViewById(R.id.bottom_arrow)

        val a = context.theme.obtainStyledAttributes(
            attrs,
            com.telvilia.mobile.commonui.R.styleable.SpannedTooltipView,
            0,
            0
        )
        try {
            // With no attribute given the default 1 picks the bottom arrow.
            arrowDirection = a.getInteger(com.telvilia.mobile.commonui.R.styleable.SpannedTooltipView_arrowDirection, 1)
        } finally {
            // Recycling in finally releases the typed array even if the read throws.
            a.recycle()
        }

        // Only the matching arrow is made visible here. For any other value neither arrow's
        // visibility is changed.
        when (arrowDirection) {
            ARROW_TOP -> {
                topArrow.visibility = View.VISIBLE
            }
            ARROW_BOTTOM -> {
                bottomArrow.visibility = View.VISIBLE
            }
        }
    }

    fun setColor(color: Int) {
        ViewCompat.setBackgroundTintList(label, ColorStateList.valueOf(color))
        ImageViewCompat.setImageTintList(bottomArrow, ColorStateList.valueOf(color))
        ImageViewCompat.setImageTintList(topArrow, ColorStateList.valueOf(color))
    }

    fun setDescriptions(textAttributes: List<TextAttributeVO>?) {
        // When the conversion returns null, the label keeps its current text.
        SpannedUtil.toSpannableString(textAttributes)?.let {
            setDescriptions(it)
        }
    }

    private fun setDescriptions(text: CharSequence) {
        label.text = text
    }

    companion object {
        const val ARROW_TOP = 0
        const val ARROW_BOTTOM = 1
    }
}
