/*
 * Renders one price detail line as two badge-like halves: the left half comes from the title of a
 * PriceDetailVO and the right half from its text. OneClickPurchasePriceView creates one instance
 * per entry and calls bindPriceDetail. That method runs the same bindBadgeItem routine on each
 * half's icon, text view and container.
 */
package com.telvilia.mobile.domain.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutOneClickPurchaseDetailItemViewBinding
import com.telvilia.mobile.domain.order.dto.PriceDetailVO
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class OneClickPurchasePriceDetailView @JvmOverloads
constructor(context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: CheckoutOneClickPurchaseDetailItemViewBinding

    init {
        binding = CheckoutOneClickPurchaseDetailItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // A null badge, or one without a left icon, hides the icon. The style, when present, paints
    // the given layout rather than this view.
    private fun bindBadgeItem(icon: ImageView, text: TextView, badgeVO: BadgeVO?, layout: LinearLayout) {
        badgeVO?.leftIcon?.let { iconVO ->
            icon.visibility = View.VISIBLE

            ImageLoader.getInstance().load(iconVO.url)
                    .setExactSize(Dp.toPixel(iconVO.width, context), Dp.toPixel(iconVO.height, context))
                    .into(icon)
        } ?: run {
            icon.visibility = View.GONE
        }

        CheckoutUIUtils.setTextList(text, badgeVO?.text)

        // A missing style keeps the layout's previous background and padding. A null drawable
        // skips the background but still lets the padding be applied.
        badgeVO?.style?.let { styleVO ->
            WidgetUtil.getBackgroundDrawable(styleVO, context)?.let {
                WidgetUtil.setBackground(layout, it)
            }

            layout.setPadding(
                    Dp.toPixel(styleVO.leftSpace, context),
                    Dp.toPixel(styleVO.topSpace, context),
                    Dp.toPixel(styleVO.rightSpace, context),
                    Dp.toPixel(styleVO.bottomSpace, context)
            )
        }
    }

    fun bindPriceDetail(priceDetailVO: PriceDetailVO) {
        // The halves are bound independently, so either side may lack an icon or a style while the
        // other has them.
        bindBadgeItem(binding.iconLeft, binding.titleLeft, priceDetailVO.title, binding.leftBadge)
        bindBadgeItem(binding.iconRight, binding.titleRight, priceDetailVO.text, binding.rightBadge)
    }
}
