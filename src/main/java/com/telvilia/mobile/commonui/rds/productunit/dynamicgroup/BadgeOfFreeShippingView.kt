/*
 * Wrapping flex layout that holds a region mark followed by a shipping text badge with a check
 * icon, both tinted with one accent color. The children are created once in init. Callers then
 * either show each child with its content and a dimmed flag, or hide it.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.commonui.rds.productunit.setDimmed
import com.telvilia.mobile.commonui.widget.badge.RegionMarkView
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.TextBadge
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

class BadgeOfFreeShippingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    private lateinit var regionMark: RegionMarkView
    private lateinit var benefitShippingBadgeView: TextBadge

    private val accentColor = ContextCompat.getColor(context, R.color.rds_bluegray_600)

    init {
        flexWrap = FlexWrap.WRAP
        // SHOW_DIVIDER_MIDDLE draws dividers only between lines and between items, never at the
        // edges; horizontal dividers use 6dp and vertical dividers use 4dp.
        showDividerHorizontal = FlexboxLayout.SHOW_DIVIDER_MIDDLE
        showDividerVertical = FlexboxLayout.SHOW_DIVIDER_MIDDLE
        dividerDrawableHorizontal = DividerDrawable(context.dpToPxRounded(6), context.dpToPxRounded(6))
        dividerDrawableVertical = DividerDrawable(context.dpToPxRounded(4), context.dpToPxRounded(4))

        initChildViews()
    }

    fun initChildViews() {
        // The region mark is added first, so it always comes before the badge in child order.
        regionMark = RegionMarkView(context).also { addView(it) }
        benefitShippingBadgeView = TextBadge(context).apply {
            startIcon = ContextCompat.getDrawable(context, R.drawable.rds_ic_check_outline)
            startIconTintColor = accentColor
            setTextColor(accentColor)
        }.also {
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                // Forces the badge to start a new flex line, so it always sits below the region
                // mark rather than beside it.
                isWrapBefore = true
            })
        }
    }

    private fun updateVisibleStatus(view: View, visible: Boolean) {
        // Always makes the view visible; the flag only controls dimming, since both show methods
        // pass their showDimmed argument here.
        view.setVisible()
        view.setDimmed(visible)
    }

    fun showBenefitBadge(text: CharSequence?, showDimmed: Boolean) {
        benefitShippingBadgeView.text = text
        updateVisibleStatus(benefitShippingBadgeView, showDimmed)
    }

    fun showRegionMark(image: ImageVO?, expressions: List<TextAttributeVO>?, showDimmed: Boolean) {
        // The region content gets the same dimmed flag before the whole mark is dimmed.
        regionMark.bindRegion(image, expressions, showDimmed)
        updateVisibleStatus(regionMark, showDimmed)
    }

    fun hideBenefitBadge() {
        benefitShippingBadgeView.setVisible(false)
    }

    fun hideRegionMark() {
        regionMark.setGone()
    }
}
