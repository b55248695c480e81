/*
 * Binds a server-described flexbox for a payment-info row. It wires one action key,
 * "WOW_BOTTOM_SHEET_INFO", which posts bottom-sheet data through LiveDataBus, keyed by the
 * activity hash of the root view. It passes no clickAction. Template padding and then item padding
 * are posted to run after the flexbox binding.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemFlexboxBinding
import com.telvilia.mobile.domain.checkout.dto.PayInfoFlexboxVO
import com.telvilia.mobile.domain.checkout.dto.action.CheckoutWowDiscountBottomSheetActionVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox

class PayInfoFlexboxVH(private val binding: CheckoutViewItemFlexboxBinding)
    : PayInfoSubItemViewHolder(binding.root, "CHECKOUT_PAYINFO_ENHANCE_FREE_SHIPPING") {

    /**
     * This posts only for a CheckoutWowDiscountBottomSheetActionVO, and returns true whatever the
     * action type.
     */
    private fun onWowBottomSheetClick(vh : PayInfoFlexboxVH, view: View, vo: ActionVO) : Boolean {
        if(vo is CheckoutWowDiscountBottomSheetActionVO) {
            (LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java,
                ActivityUtil.getActivityHashCode(vh.binding.root.context)) as CheckoutBizEvent)
                .showInfoBottomSheet().postValue(vo.data)
        }

        return true
    }

    /**
     * The padding is read from templateStyle and set on the root view, not on the flexbox itself.
     */
    private fun applyTemplatePadding(vh : PayInfoFlexboxVH, vo: PayInfoFlexboxVO) {
        WidgetUtil.setPaddingFromVo(vh.binding.root, vo.templateStyle?.padding)
    }

    private fun applyPadding(vh : PayInfoFlexboxVH, vo : PayInfoFlexboxVO?) {
        WidgetUtil.setPaddingFromVo(vh.binding.root, vo?.padding)
    }

    /**
     * Unlike PayInfoFlexboxV2VH, no clickAction is passed, so only the keyed bottom-sheet action
     * has a handler here.
     */
    fun bind(data: PayInfoFlexboxVO) {
        binding.flexbox.bindFlexBox(
            vo = data.getFlexBox(),
            actionListenerMap = mapOf(
                "WOW_BOTTOM_SHEET_INFO" to OnClickListener { view, vo ->
                    onWowBottomSheetClick(this, view, vo)
                }
            )
        )

        // Posting defers the padding until after work already queued on the flexbox. The template
        // step is queued before the item padding step, so both run in that order.
        if (data.templateStyle != null) {
            binding.flexbox.post { applyTemplatePadding(this, data) }
        }

        if (data.padding != null) {
            binding.flexbox.post { applyPadding(this, data) }
        }
    }
}
