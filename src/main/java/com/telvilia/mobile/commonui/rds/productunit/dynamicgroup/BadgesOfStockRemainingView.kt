/*
 * Holds a single red clock text badge for the stock-remaining text. The badge is created once
 * during construction, then shown with a dim state by setStockRemainingText or hidden by
 * hideStockRemainingBadge. The flexbox wrapping and divider setup match the service badge row.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.commonui.rds.productunit.setDimmed
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.TextBadge
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

internal class BadgesOfStockRemainingView constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0)
    : FlexboxLayout(context, attributeSet, defStyle) {
    /**
     * Declared above init because initializers and init blocks run in source order, and
     * initStockRemainingBadge reads this color while tinting.
     */
    private val redColor : Int = ContextCompat.getColor(context, R.color.rds_red_700)

    init {
        flexWrap = FlexboxLayout.FLEX_WRAP_WRAP
        showDividerHorizontal = FlexboxLayout.SHOW_DIVIDER_MIDDLE
        showDividerVertical = FlexboxLayout.SHOW_DIVIDER_MIDDLE

        dividerDrawableHorizontal = DividerDrawable(context.dpToPxRounded(6), context.dpToPxRounded(6))
        dividerDrawableVertical = DividerDrawable(context.dpToPxRounded(4), context.dpToPxRounded(4))
        initStockRemainingBadge()
    }

    private fun updateVisibleStatus(view: View, isDimmed: Boolean) {
        view.setVisible()
        view.setDimmed(isDimmed)
    }

    /**
     * As a lateinit with no initializer, this declaration below init runs no code. The init call
     * assigns it before any public method can run.
     */
    private lateinit var stockRemainingBadge: TextBadge

    fun hideStockRemainingBadge() {
        stockRemainingBadge.setVisible(false)
    }

    fun initStockRemainingBadge() {
        stockRemainingBadge = TextBadge(context).also {
            it.setStartIcon(ContextCompat.getDrawable(it.context, R.drawable.rds_ic_clock_filled))
            it.startIconTintColor = redColor
            it.setTextColor(redColor)

            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // wrapBefore forces the badge onto a new flex line, and the 100% flex basis makes it
            // fill that line, so it always sits on its own row.
            layoutParams.wrapBefore = true
            layoutParams.flexBasisPercent = 100f

            addView(it, layoutParams)
        }
    }

    fun setStockRemainingText(badgeText: CharSequence, isDimmed: Boolean) {
        // The text is set first, then the shared show-and-dim step runs.
        stockRemainingBadge.text = badgeText
        updateVisibleStatus(stockRemainingBadge, isDimmed)
    }
}
