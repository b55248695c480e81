/*
 * Displays a CCID nudge card. init fixes its full-width size, background and padding.
 * bindNudgeInfo fills the title, body, total price text and icon from the nudge info through the
 * CartUtil helpers.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.databinding.CartCcidNudgeViewBinding
import com.telvilia.mobile.domain.cart.dto.CartCcidNudgeInfo
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.view.Dp

/**
 * 장바구니 > CCID 넛지뷰
 */
class CartCcidNudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Public, so callers can reach the inflated child views directly.
     */
    val binding: CartCcidNudgeViewBinding

    init {
        binding = CartCcidNudgeViewBinding.inflate(LayoutInflater.from(context), this)

        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        setBackgroundResource(R.drawable.background_cart_ccid_nudge)
        // Uses 12dp on every side, converted to pixels once here.
        val padding = Dp.toPixels(12, context)
        setPadding(padding, padding, padding, padding)
    }

    /**
     * Each call overwrites all four views, so the same view can be rebound with new nudge info.
     */
    fun bindNudgeInfo(ccidNudgeInfo: CartCcidNudgeInfo) {
        CartUtil.setTextAttributes(binding.titleText, ccidNudgeInfo.title)
        CartUtil.setTextAttributes(binding.contextText, ccidNudgeInfo.content)
        CartUtil.setTextAttributes(binding.totalPriceWithCcidText, ccidNudgeInfo.totalPriceWithCcid)
        CartUtil.bindImage(binding.icon, ccidNudgeInfo.ccImage)
    }
}
