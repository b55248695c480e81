/*
 * Binds one radio-button row for a fee-change choice in the checkout list. The row shows a title,
 * an optional end button that opens a web page, an optional tooltip, and then either a template
 * style or a layout based on agreement status. bind must run before any click, because it attaches
 * both click handlers with the current WowFeeChangeVO, so a click acts on the data from the last
 * bind. Clicks never change the row directly. They post events on LiveDataBus, scoped by the
 * activity hash code, and the row changes only when a later bind supplies new data.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemRadioTextLinkBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO
import com.telvilia.mobile.domain.checkout.dto.EndButtonVO
import com.telvilia.mobile.domain.checkout.dto.WowFeeChangeVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2
import com.telvilia.mobile.rds.parts.TooltipV2

/**
 * The holder's item view is binding.contentLayout, which is also the view whose margins and
 * padding applyStyle changes.
 */
class VH constructor(private val binding: CheckoutViewItemRadioTextLinkBinding) : RecyclerView.ViewHolder(
    binding.contentLayout) {
    private val titleView: TextView = binding.text
    private val endButtonView: TextView = binding.endBtn
    private val tooltipView: TooltipV2 = binding.tooltip
    private val radioButton: RdsRadioButtonV2 = binding.radioButton

    /**
     * A null style leaves the layout untouched. Otherwise only the start and end margins and the
     * padding are set from the VO.
     */
    private fun applyStyle(vo: StyleVO?) {
        vo ?: return

        binding.contentLayout.let { cv ->
            WidgetUtil.setStartEndMargins(cv, vo.margin)
            WidgetUtil.setPaddingFromVo(cv, vo.padding)
        }
    }

    /**
     * Only "AGREED" moves the radio button. Its top margin becomes 2dp when the tooltip is visible
     * and 12dp otherwise. Every other status leaves whatever margin the recycled view already had.
     */
    private fun applyAgreementStatus(status: String?){
        if (status == "AGREED") {
            binding.placeHolder.visibility
            (binding.radioButton.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                topMargin =
                    if (tooltipView.visibility == View.VISIBLE) dpToPixels(2, binding.radioButton.context)
                    else dpToPixels(12, binding.radioButton.context)
            }
        } else if (status == "DISAGREED") {
            binding.placeHolder.visibility
        } else {
            binding.placeHolder.visibility
        }
    }

    fun bind(data: WowFeeChangeVO, isOneTouchPurchase: Boolean) {
        CheckoutUIUtils.setTextStripBang(titleView, data.title)
        // With an end button, the title is shown and the click handler captures this btn. Without
        // one, the view is set to GONE.
        data.endButton?.let { btn ->
            CheckoutUIUtils.setTextStripBang(endButtonView, btn.title)
            ClickHookDispatcher.setOnClickListener(endButtonView) {
                onEndButtonClicked(btn)
            }
        } ?: run {
            binding.endBtn.visibility = View.GONE
        }

        // Tooltip visibility must be settled before the style step, because applyAgreementStatus
        // reads it to choose the radio margin. A null spannable result shows as empty text.
        data.tooltip?.let {
            tooltipView.text = SpannedUtil.buildSpannableList(tooltipView.context, it.text) ?: ""
            tooltipView.visibility = View.VISIBLE
        } ?: run { tooltipView.visibility = View.GONE }

        // A template style takes priority, and agreement status is applied only when templateStyle
        // is null. A null status becomes the string "null", which falls to the last branch.
        data.templateStyle?.let {
            applyStyle(it)
        } ?: run { applyAgreementStatus(data.status.toString()) }


        radioButton.isChecked = data.selected
        // The radio button's checked state comes only from data.selected. Tapping sends an update
        // request instead of relying on the button's own toggle.
        ClickHookDispatcher.setOnClickListener(radioButton) {
            onWowFeeClicked(data, isOneTouchPurchase)
        }
    }

    /**
     * Posts the link, which may be null, to the web-view load channel for this activity, then logs
     * the click.
     */
    private fun onEndButtonClicked(vo: EndButtonVO) {
        LiveDataBus.getInstance().with(CheckoutWebviewEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context))
            .loadWebPage()
            .postValue(vo.clickableInfo?.link)
        CheckoutUtils.logEventModel(vo.clickableInfo?.logging)
    }

    private fun onWowFeeClicked(vo: WowFeeChangeVO, isOneTouchPurchase: Boolean) {
        if (vo.selected) return // 이미 선택된 상태인 경우 아무 처리도 하지 않는다.

        // The request shape depends on the flow. For example, in a one-touch purchase with status
        // AGREED, it sends type oneClickPurchaseLandingV2 with {wowFeeConsentStatus: "AGREED"}.
        // Otherwise it sends type wowFeeChange with {status: "AGREED"}. The string template turns
        // a null status into "null".
        val paramMap = hashMapOf<String, Any?>()
        val data = CheckoutUpdateParamVO()

        if (isOneTouchPurchase) {
            paramMap["wowFeeConsentStatus"] = "${vo.status}"
            data.type = "oneClickPurchaseLandingV2"
        } else {
            paramMap["status"] = "${vo.status}"
            data.type = "wowFeeChange"
        }

        data.data = paramMap
        // Only the first logging entry is sent, and an empty list logs nothing.
        vo.loggings?.let {
            if (it.isNotEmpty()) CheckoutUtils.logEventModel(it[0])

        }

        // Hands the request to the checkout-landing update channel for this activity. The new
        // selection appears only once that update produces fresh data and bind runs again.
        LiveDataBus.getInstance().with(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context))
            .setCheckoutLandingUpdateData()
            .postValue(data)
    }
}
