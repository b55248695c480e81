/*
 * Draws one price policy entry as a full-width padded row, applying the price and description text
 * through SdpTextUtil. The PriceView popup builds one of these per policy entry and calls setData
 * right after construction.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.price

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemPricePolicyBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.PricePolicy
import com.telvilia.mobile.foundation.util.view.Dp

class PricePolicyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding: ProductDetailViewItemPricePolicyBinding
    init {
        binding = ProductDetailViewItemPricePolicyBinding.inflate(LayoutInflater.from(context), this)

        layoutParams = LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)

        // Adds 16 dp of padding on every side, converted to pixels for this view's display
        // density.
        setPadding(Dp.toPx(this, 16), Dp.toPx(this, 16), Dp.toPx(this, 16), Dp.toPx(this, 16))
    }

    fun setData(item: PricePolicy?) {
        // A null item returns without touching the texts, so the row keeps whatever the inflated
        // layout holds.
        item?.apply {
            SdpTextUtil.setTextAttributes(binding.price, item.price)
            SdpTextUtil.setTextAttributes(binding.description, item.description)
        }
    }
}
