/*
 * Displays one badge: an optional left icon loaded at an exact size, a title built from the badge
 * text, and a background and padding taken from the badge style. The layout is inflated into this
 * view on construction. Callers then call bindBadge with a BadgeVO, and OneClickPurchasePriceView
 * creates one instance for each applied discount.
 */
package com.telvilia.mobile.domain.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutOneClickPurchaseBadgeViewBinding
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class OneClickPurchaseBadgeView @JvmOverloads
constructor(context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: CheckoutOneClickPurchaseBadgeViewBinding

    init {
        // Passing this with attach set to true makes the inflated layout the children of this
        // ConstraintLayout, so binding is ready before any bind call.
        binding = CheckoutOneClickPurchaseBadgeViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindBadge(badgeVO: BadgeVO) {
        badgeVO.leftIcon?.let { leftIcon ->
            binding.icon.visibility = View.VISIBLE

            ImageLoader.getInstance().load(leftIcon.url)
                    .setExactSize(Dp.toPixel(leftIcon.width, context), Dp.toPixel(leftIcon.height, context))
                    .into(binding.icon)
        } ?: run {
            binding.icon.visibility = View.GONE
        }

        CheckoutUIUtils.setTextList(binding.title, badgeVO.text)

        // Without a style, the previous background and padding stay as they were. A null drawable
        // skips only the background; the padding is still set.
        badgeVO.style?.let { styleVO ->
            WidgetUtil.getBackgroundDrawable(styleVO, context)?.let {
                WidgetUtil.setBackground(this, it)
            }

            setPadding(
                    Dp.toPixel(styleVO.leftSpace, context),
                    Dp.toPixel(styleVO.topSpace, context),
                    Dp.toPixel(styleVO.rightSpace, context),
                    Dp.toPixel(styleVO.bottomSpace, context)
            )
        }
    }

}
