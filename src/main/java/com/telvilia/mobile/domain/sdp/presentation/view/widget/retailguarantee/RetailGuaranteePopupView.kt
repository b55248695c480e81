/*
 * Shows the retail guarantee popup body as a vertical stack of a subtitle, a reward message and a
 * reward description, all taken from a GuaranteePopup. Any line whose value is empty is hidden,
 * and binding sends the popup's exposure log.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.retailguarantee

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewRetailGuaranteePopupBinding
import com.telvilia.mobile.domain.sdp.dto.GuaranteePopup
import com.telvilia.mobile.rds.openplatform.adapter.bindLabelText

class RetailGuaranteePopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val binding = ProductDetailViewRetailGuaranteePopupBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The vertical orientation is set in code, so the inflated rows stack top to bottom.
        orientation = VERTICAL
    }

    /**
     * Every call sends another exposure log, so binding the same popup twice logs it twice.
     */
    fun bindData(data: GuaranteePopup) {
        binding.subTitle.bindLabelText(data.subTitle, hideIfEmpty = true)
        binding.rewardMessage.bindLabelText(data.rewardMessageExpression, hideIfEmpty = true)
        binding.rewardDescription.bindLabelText(data.rewardDescription, hideIfEmpty = true)
        ComponentLogFacade.sendExposureLogs(data.logging)
    }
}
