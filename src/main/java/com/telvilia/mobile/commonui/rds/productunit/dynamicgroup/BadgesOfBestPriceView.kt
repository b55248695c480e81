/*
 * A wrapping FlexboxLayout holding three badge children built in code: an ImageView for the best
 * price icon, a TextBadge for benefit text and a TextView for shipping service text, added in that
 * order. The holder calls a show or hide method for each badge independently. Each show method
 * fills its child's content, makes the child visible and applies dimming. Dividers of 6dp and 4dp
 * space the children and their wrapped lines.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.commonui.rds.productunit.setDimmed
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.TextBadge
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

class BadgesOfBestPriceView constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved once at construction; addViews uses it as both the icon tint and the text color of
     * the benefit badge.
     */
    private val badgeColor = ContextCompat.getColor(context, R.color.rds_red_700)
    /**
     * These three fields are assigned by addViews during init, before any show or hide call can
     * reach them.
     */
    private lateinit var benefitBadgeView: TextBadge
    private lateinit var bestPriceBadgeView: ImageView
    private lateinit var falconServiceBadgeView: TextView

    /**
     * Loaded on the first use and reused afterwards; it stays unloaded if no benefit badge ever
     * asks for its icon.
     */
    private val benefitBadgeStartIcon: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.rds_ic_cash_filled)
    }

    private fun updateVisibleStatus(view: View, dimmed: Boolean) {
        view.setVisible()
        view.setDimmed(dimmed)
    }

    fun hideBenefitBadge() {
        benefitBadgeView.setVisible(false)
    }

    fun hideBestPriceBadge() {
        bestPriceBadgeView.setVisible(false)
    }

    fun hideFalconServiceBadge() {
        // Uses setGone, while the other two hide methods call setVisible(false).
        falconServiceBadgeView.setGone()
    }

    /**
     * Children are added in the order best price, benefit, falcon service, which fixes their order
     * in the flex layout.
     */
    fun addViews() {
        bestPriceBadgeView = ImageView(context).also { imageView ->
            addView(imageView, FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // Forces the best price image to start a new flex line.
                isWrapBefore = true
            })
        }

        benefitBadgeView = TextBadge(context).apply {
            setStartIconTintColor(badgeColor)
            setTextColor(badgeColor)
        }
        // Added with default layout params, unlike the best price image.
        addView(benefitBadgeView)

        falconServiceBadgeView = TextView(context).also {
            // The text appearance is set before the view is added; the color may later be
            // overridden in showFalconServiceBadge.
            WidgetUtil.setTextAppearanceSafe(it, com.telvilia.mobile.design.R.style.Text_Falcon)
            addView(it)
        }
    }

    fun showBenefitBadge(benefitText: CharSequence, showStartIcon: Boolean, dimmed: Boolean) {
        benefitBadgeView.text = benefitText
        // The icon is cleared when it is not wanted, so a reused badge does not keep an old icon.
        benefitBadgeView.startIcon = if (showStartIcon) benefitBadgeStartIcon else null
        updateVisibleStatus(benefitBadgeView, dimmed)
        // The logging tags are written with the same fixed values each time the badge is shown.
        benefitBadgeView.setTag(com.telvilia.mobile.commonui.R.id.logging_key, "badges")
        benefitBadgeView.setTag(com.telvilia.mobile.commonui.R.id.logging_value, "CASH_AMASSMENT")
    }

    fun showBestPriceBadge(bestPriceBadgeIconUrl: String, dimmed: Boolean) {
        // The image request starts before the view is made visible; the icon shows once loading
        // completes.
        ImageLoader.newRequester().load(bestPriceBadgeIconUrl).into(bestPriceBadgeView)
        updateVisibleStatus(bestPriceBadgeView, dimmed)
    }

    fun showFalconServiceBadge(falconServiceText: String, textColor: String, dimmed: Boolean) {
        falconServiceBadgeView.text = falconServiceText
        updateVisibleStatus(falconServiceBadgeView, dimmed)

        // When dimmed, the text color is left unchanged, so it keeps its previous color.
        if (dimmed.not()) {
            falconServiceBadgeView.setTextColor(textColor.parseColorOrDefault())
        }
    }

    /**
     * This init block comes after the property initializers, so badgeColor is already set when
     * addViews runs.
     */
    init {
        flexWrap = FlexWrap.WRAP
        showDividerHorizontal = SHOW_DIVIDER_MIDDLE
        showDividerVertical = SHOW_DIVIDER_MIDDLE
        dividerDrawableHorizontal = DividerDrawable(dpToPxRounded(context, 6), dpToPxRounded(context, 6))
        dividerDrawableVertical = DividerDrawable(dpToPxRounded(context, 4), dpToPxRounded(context, 4))

        addViews()
    }
}
