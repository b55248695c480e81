/*
 * Shows one KYC item as a title line and a rich-text value. Links inside the value are routed to
 * `onActionClicked`. There, an OPEN_PAGE action carrying a checkout web-page router posts its URL
 * as a delivery-address click event. The event goes on a bus keyed by the hosting activity's hash
 * code, so only listeners for that activity receive it.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.router.MoveToCheckoutWebPageRouterVO
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemKycInfoTextItemBinding
import com.telvilia.mobile.domain.checkout.dto.KycInfoItem
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class KycInfoTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: CheckoutViewItemKycInfoTextItemBinding = CheckoutViewItemKycInfoTextItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Each row takes full width, wraps its height and keeps 4 dp below it.
        layoutParams = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT).apply {
            bottomMargin = dpToPixels(4, context)
        }
        gravity = Gravity.CENTER_VERTICAL
    }

    fun bind(info: KycInfoItem?) {
        // A null item leaves whatever text was shown before.
        info?.let {
            binding.title.renderRichTextWithFlag(info.name)
            val text = info.value
            binding.content.renderRichTextWithFlag(text, onRichTextItemClick = this::onActionClicked)
        }
    }

    private fun onActionClicked(item: RichTextItemVO, vo: ActionVO?): Boolean {
        // Returns true whenever the action has data, even if nothing is posted, and false when the
        // action or its data is null.
        return vo?.data?.let {
            if (vo.type == "OPEN_PAGE" && it is MoveToCheckoutWebPageRouterVO) {
                LiveDataBus.getBus().get(
                    CheckoutBizEvent::class.java,
                    ActivityUtil.getActivityHashCode(context)
                ).checkoutBtnDeliveryAddressClick().postValue((vo.data as MoveToCheckoutWebPageRouterVO).data?.url ?: "")
            }
            true
        } ?: false
    }
}
