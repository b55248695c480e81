/*
 * Shows a cash reward badge from a CartCashRewardBadgeInfoVO. The view hides itself when both
 * title and description are null; otherwise it renders each one's rich-text content and becomes
 * visible. setData sets visibility on both paths, so a reused badge hidden by earlier empty data
 * reappears once filled.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.cart.databinding.CartViewCashRewardBadgeBinding
import com.telvilia.mobile.domain.cart.dto.vo.CartCashRewardBadgeInfoVO
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class CartCashRewardBadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CartViewCashRewardBadgeBinding =
        CartViewCashRewardBadgeBinding.inflate(LayoutInflater.from(context), this)

    fun setData(cartCashRewardBadgeInfoVO: CartCashRewardBadgeInfoVO) {
        if (cartCashRewardBadgeInfoVO.title == null && cartCashRewardBadgeInfoVO.description == null) {
            visibility = View.GONE
            return
        }

        // When only one of title or description is present, the other's content is passed as null
        // to renderRichTextWithFlag.
        binding.badgeTitle.renderRichTextWithFlag(cartCashRewardBadgeInfoVO.title?.content)
        binding.badgeDescription.renderRichTextWithFlag(cartCashRewardBadgeInfoVO.description?.content)
        visibility = View.VISIBLE
    }
}
