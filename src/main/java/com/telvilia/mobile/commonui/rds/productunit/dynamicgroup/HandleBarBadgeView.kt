/*
 * Renders one handle bar badge as a wrapping row made of an optional left icon, text and an
 * optional right icon. bindBadge fills the three parts from a BadgeVO and dims them for sold-out
 * products, and the child layout is inflated lazily on the first bind.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.commonui.databinding.ProductUnitHandleBarBadgeBinding
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.getCompatColor
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

class HandleBarBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {
    /**
     * Inflates the badge layout into this view on first access, which happens in bindBadge, so the
     * children exist only after the first bind.
     */
    private val viewBinding by lazy {
        ProductUnitHandleBarBadgeBinding.inflate(LayoutInflater.from(context), this)
    }
    private val textColorOOS by lazy { getCompatColor(context, R.color.rds_bluegray_300) }

    init {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        flexWrap = FlexWrap.WRAP
        flexDirection = FlexDirection.ROW
        // With row direction, horizontal dividers separate wrapped lines and vertical dividers
        // separate items within a line; SHOW_DIVIDER_MIDDLE draws them only between these, never
        // at the edges.
        showDividerVertical = SHOW_DIVIDER_MIDDLE
        showDividerHorizontal = SHOW_DIVIDER_MIDDLE
        dividerDrawableHorizontal = DividerDrawable(dpToPx(context, 1), dpToPx(context, 1))
        dividerDrawableVertical = DividerDrawable(dpToPx(context, 4), dpToPx(context, 4))
    }

    private fun ImageView.loadBadgeIcon(url: String?, width: Int, height: Int, isSoldOut: Boolean) {
        // A missing or empty URL hides the icon instead of loading it.
        if (url.isNullOrEmpty()) {
            setVisible(this, false)
            return
        }

        setVisible(this, true)
        val imageOption = ImageLoader.with(context).load(url)
        // Width and height are in dp and are forced only when both are positive, so 16 by 12 is
        // resized to dpToPx of each; otherwise the loader picks the size.
        if (width > 0 && height > 0) {
            imageOption.resize(dpToPx(context, width), dpToPx(context, height))
        }
        imageOption.into(this)
        // Alpha is set on every load, so a reused view returns to full opacity once the product is
        // no longer sold out.
        alpha = if (isSoldOut) 0.4F else 1F
    }

    fun bindBadge(badgeVO: BadgeVO, isSoldOut: Boolean) = with(badgeVO) {
        leftIcon?.let { viewBinding.handleBarBadgeLeftIcon.loadBadgeIcon(it.url, it.width, it.height, isSoldOut) }
            ?: run { setVisible(viewBinding.handleBarBadgeLeftIcon, false) }
        // A new builder is made for each bind, so a sold-out colour span from an earlier bind
        // never carries over.
        val badgeText = SpannableStringBuilder(SpannedUtil.buildSpanned(text))
        if (isSoldOut) {
            val color = ForegroundColorSpan(textColorOOS)
            badgeText.setSpan(color, 0, badgeText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        viewBinding.handleBarBadgeText.text = badgeText
        rightIcon?.let { viewBinding.handleBarBadgeRightIcon.loadBadgeIcon(it.url, it.width, it.height, isSoldOut) }
            ?: run { setVisible(viewBinding.handleBarBadgeRightIcon, false) }
    }
}
