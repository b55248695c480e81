/*
 * A list row that shows discount coupon details from a CartWowDiscountInfoEntity through the
 * IViewHolder contract. Construction fixes full-width, wrap-height params and 16dp horizontal
 * padding. setData then fills each field from the entity, using CartUtil text attributes for plain
 * labels and rich-text rendering for the badge and apply description.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.cart.common.bottomsheet.CartWowDiscountInfoEntity
import com.telvilia.mobile.domain.cart.databinding.CartDiscountCouponInfoViewBinding
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.bindTextButtonWithOptions
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class CartDiscountCouponInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<CartWowDiscountInfoEntity> {

    private val binding: CartDiscountCouponInfoViewBinding =
        CartDiscountCouponInfoViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Declared before the init block so it is already computed when init applies the padding;
     * property initializers and init blocks run in source order.
     */
    private val horizontalPadding = Dp.toPixels(16, context)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
    }

    override fun setData(entity: CartWowDiscountInfoEntity?) {
        // A null entity returns early and leaves earlier contents in place, so a reused row would
        // keep showing its previous entity.
        entity ?: return

        // Each field is set in place with nothing cleared first, so every call must supply all
        // fields to overwrite old values.
        CartUtil.setTextAttributes(binding.title, entity.title)
        binding.promotionLink.bindTextButtonWithOptions(entity.promotionItemLink)
        CartUtil.setTextAttributes(binding.date, entity.date)
        binding.wowBadgeView.renderRichTextWithFlag(entity.wowOnlyBadge)
        CartUtil.setTextAttributes(binding.discount, entity.discount)
        binding.discountApplyDescription.renderRichTextWithFlag(entity.discountApplyDescription)
        CartUtil.setTextAttributes(binding.discountCondition, entity.discountCondition)
    }

    override fun adjustStyle(entity: CartWowDiscountInfoEntity) {
    }
}
