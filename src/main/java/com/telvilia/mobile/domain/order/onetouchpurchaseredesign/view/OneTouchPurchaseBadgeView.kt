/*
 * A compound view that inflates a badge layout into itself and renders a BadgeVO on demand.
 * bindBadge shows or hides the left icon and loads it at the badge's dp size. It then sets the
 * title from the badge's text list and applies the optional style as background and padding. Each
 * call resets icon visibility and text. Background and padding change only when a style is
 * present, so a badge without a style keeps whatever an earlier bind set.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutOneClickPurchaseBadgeViewBinding
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class OneTouchPurchaseBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: CheckoutOneClickPurchaseBadgeViewBinding

    init {
        // Passing attachToRoot as true adds the inflated layout as this view's children. The
        // binding keeps references to them for later binds.
        binding = CheckoutOneClickPurchaseBadgeViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindBadge(badgeVO: BadgeVO) {
        val leftIcon = badgeVO.leftIcon
        if (leftIcon == null) {
            binding.icon.visibility = GONE
        } else {
            binding.icon.visibility = VISIBLE
            ImageLoader.getInstance().load(leftIcon.url)
                .resize(Dp.toPx(leftIcon.width, context), Dp.toPx(leftIcon.height, context))
                .into(binding.icon)
        }

        // 텍스트 리스트 설정
        CheckoutUIUtils.setTextList(binding.title, badgeVO.text)

        // 스타일 설정
        badgeVO.style?.let {
            // The background is replaced only when WidgetUtil yields a drawable. The padding below
            // is applied whenever a style exists.
            WidgetUtil.createBackgroundDrawable(it, context)?.let {
                WidgetUtil.setBackground(this, it)
            }

            // Each side's padding comes from the style's dp spacing, converted to pixels with
            // Dp.toPx.
            setPadding(
                Dp.toPx(it.leftSpace, context),
                Dp.toPx(it.topSpace, context),
                Dp.toPx(it.rightSpace, context),
                Dp.toPx(it.bottomSpace, context)
            )
        }
    }
}
