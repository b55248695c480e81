/*
 * Shows one price policy as a price line and a description line in a full-width layout padded on
 * every side. setData copies both strings through SdpTextUtil. A null policy is ignored and leaves
 * the earlier text in place.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.price

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemPricePolicyBinding
import com.telvilia.mobile.domain.sdp.dto.PricePolicy
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.Dp

class PricePolicyItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val policyBinding = ProductDetailViewItemPricePolicyBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Each side is converted from 16 on its own, so all four paddings match.
        setPadding(Dp.viewToPixels(this, 16), Dp.viewToPixels(this, 16), Dp.viewToPixels(this, 16), Dp.viewToPixels(this, 16))
    }

    fun setData(policy: PricePolicy?) {
        if (policy != null) {
            // Both fields are written on every non-null bind, so a reused view never mixes the
            // price of one policy with the description of another.
            SdpTextUtil.setPlainText(policyBinding.price, policy.price)
            SdpTextUtil.setPlainText(policyBinding.description, policy.description)
        }
    }

}
