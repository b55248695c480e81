/*
 * Binds a server-described flexbox for a payment-info row and routes its actions. Actions keyed
 * "WOW_BOTTOM_SHEET_INFO" post bottom-sheet data, and the clickAction handler posts a wow-card
 * issuance nudge. Both go through LiveDataBus, keyed by the activity hash of the root view. bind
 * also records whether the wow-card background applies, and posts template padding and then item
 * padding to run after the flexbox binding.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemFlexboxV2Binding
import com.telvilia.mobile.domain.checkout.dto.PayInfoFlexboxV2VO
import com.telvilia.mobile.domain.checkout.dto.WowCardNudgeType
import com.telvilia.mobile.domain.checkout.dto.action.CheckoutWowDiscountBottomSheetActionVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox

class PayInfoFlexboxV2VH(val binding: CheckoutViewItemFlexboxV2Binding)
    : PayInfoSubItemViewHolder(binding.root, "CHECKOUT_PAYINFO_ENHANCE_FREE_SHIPPING") {

    /**
     * This is set from the data on every bind, with null taken as false. Only this class can write
     * it, but other code can read it.
     */
    var isApplyWowCardBackground : Boolean = false
        private set

    /**
     * This posts only when the action is a CheckoutWowDiscountBottomSheetActionVO, and returns
     * true for every action type.
     */
    private fun onWowBottomSheetClick(vh : PayInfoFlexboxV2VH, view: View, vo: ActionVO) : Boolean {
        if(vo is CheckoutWowDiscountBottomSheetActionVO) {
            (LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java,
                ActivityUtil.getActivityHashCode(vh.binding.root.context)) as CheckoutBizEvent)
                .showInfoBottomSheet().postValue(vo.data)
        }

        return true
    }

    /**
     * This ignores the action's contents and always posts WOW_CARD_ISSUANCE_NUDGE. It returns
     * false, unlike the bottom-sheet handler.
     */
    private fun onIssueWowCardClick(vh: PayInfoFlexboxV2VH, view : View, vo: ActionVO) : Boolean {
        (LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java,
            ActivityUtil.getActivityHashCode(vh.binding.root.context)) as CheckoutExtBizEvent)
            .clickIssueWowCardFixedAmountWidget().postValue(WowCardNudgeType.WOW_CARD_ISSUANCE_NUDGE)

        return false
    }

    private fun applyTemplatePadding(vh : PayInfoFlexboxV2VH, vo: PayInfoFlexboxV2VO) {
        WidgetUtil.setPaddingFromVo(vh.binding.root, vo.templateStyle?.padding)
    }

    private fun applyPadding(vh : PayInfoFlexboxV2VH, vo : PayInfoFlexboxV2VO?) {
        WidgetUtil.setPaddingFromVo(vh.binding.root, vo?.padding)
    }

    fun bind(data: PayInfoFlexboxV2VO) {
        isApplyWowCardBackground = data.applyWowCardBackground ?: false

        // The map routes only the key "WOW_BOTTOM_SHEET_INFO", while onIssueWowCardClick is passed
        // as the clickAction.
        binding.flexbox.bindFlexBox(
            vo = data.getFlexBox(),
            clickAction = OnClickListener{ view, vo ->
                onIssueWowCardClick(this, view, vo)
            },
            actionListenerMap = mapOf(
                "WOW_BOTTOM_SHEET_INFO" to OnClickListener { view, vo ->
                    onWowBottomSheetClick(this, view, vo)
                }
            )
        )

        // Both padding steps are posted, so they run after work already queued on the flexbox and
        // in this order, template padding first and item padding second.
        if (data.templateStyle != null) {
            binding.flexbox.post { applyTemplatePadding(this, data) }
        }

        if (data.padding != null) {
            binding.flexbox.post { applyPadding(this, data) }
        }
    }
}
