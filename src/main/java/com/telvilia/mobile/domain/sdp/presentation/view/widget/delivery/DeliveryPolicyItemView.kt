/*
 * Shows one delivery policy row (delivery type, date, shipping fee tag and fee) in a full-width
 * ConstraintLayout whose child views come from the generated binding; showDeliveryPolicyPopup
 * creates one of these for each policy and calls setData.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.delivery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemDeliveryPolicyBinding
import com.telvilia.mobile.domain.sdp.dto.DeliveryPolicyItem
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.bindTag

class DeliveryPolicyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
        ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ProductDetailViewItemDeliveryPolicyBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        )

        // Padding is 16dp left and right and 24dp top and bottom, each converted to pixels through
        // Dp.viewToPixels using this view.
        setPadding(
                Dp.viewToPixels(this, 16),
                Dp.viewToPixels(this, 24),
                Dp.viewToPixels(this, 16),
                Dp.viewToPixels(this, 24)
        )
    }

    fun setData(item: DeliveryPolicyItem?) {
        // A null item returns early, so any previously bound text and tag stay as they were.
        item ?: return

        // Each text goes through SdpTextUtil.setPlainText with the item's value as given; no field
        // is checked for null here.
        SdpTextUtil.setPlainText(binding.deliveryType, item.deliveryType)
        SdpTextUtil.setPlainText(binding.deliveryDate, item.deliveryDate)
        binding.deliveryTag.bindTag(item.shippingFeeTag)
        SdpTextUtil.setPlainText(binding.shippingFee, item.shippingFee)
    }
}
