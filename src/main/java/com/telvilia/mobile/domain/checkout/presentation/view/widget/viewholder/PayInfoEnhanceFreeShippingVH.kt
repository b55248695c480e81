/*
 * Fills the enhanced free-shipping row through CheckoutUIUtils: an icon and description on the
 * left, the start button's image after them, and end text on the right. Tapping the left area
 * posts the button's link to the handleUrl event on the checkout bus, then logs the button's
 * event.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.databinding.ItemCheckoutPayinfoEnhanceFreeShippingBinding
import com.telvilia.mobile.domain.checkout.dto.EnhanceFreeShippingVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

class PayInfoEnhanceFreeShippingVH(private val binding: ItemCheckoutPayinfoEnhanceFreeShippingBinding) :
    PayInfoSubItemViewHolder(binding.root, "CHECKOUT_PAYINFO_ENHANCE_FREE_SHIPPING") {

    fun bindData(data: EnhanceFreeShippingVO) {
        CheckoutUIUtils.setImageWithAttributes(binding.leftPreImage, data.startIcon)
        CheckoutUIUtils.setTextAttributes(binding.leftTitle, data.desc)

        val startButton = data.startButton
        // startButton may be null, and its image is then passed to the helper as null.
        CheckoutUIUtils.setImageWithAttributes(binding.leftPostImage, startButton?.image)
        CheckoutUIUtils.setTextAttributes(binding.rightTitle, data.endText)

        // The tap handler is installed only when the button carries clickableInfo. The bus event
        // is looked up with the hash code ActivityUtil gives for the item's context, and logging
        // runs after the post.
        startButton?.clickableInfo?.let { info ->
            ClickHookDispatcher.setOnClickListener(binding.leftAreaContainer) {
                LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context)).handleUrl().postValue(info.link)
                CheckoutUtils.logEventModel(info.logging)
            }
        }
    }
}
