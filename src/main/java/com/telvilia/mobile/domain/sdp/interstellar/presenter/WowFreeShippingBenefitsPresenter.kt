/*
 * Shows or hides the free-shipping benefit block for the selected vendor item and fills it in one
 * of three layouts, chosen by the benefit's viewType string. A vendor-item update hides the block
 * when the benefit or its benefitInfo is missing or the item is sold out. Otherwise the block is
 * shown, the layout is picked and the more-link impression is logged. A reset clears and hides the
 * view, and more-link taps post a redirect and a click log.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageDescription
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowBenefit
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.view.WowFreeShippingBenefitsView
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData
import com.telvilia.mobile.foundation.util.StringUtil

class WowFreeShippingBenefitsPresenter(instanceId: Int) : SdpPresenter<WowFreeShippingBenefitsView, SdpModel>(instanceId) {

    override fun createModel(instanceId: Int): SdpModel = InstanceManager.getSdpModel(instanceId)

    override fun bindActions() {

        subscribeAction(Action.RESET_STATUS, object : ActionProcessor<EmptyData>() {
            override fun process(data: EmptyData) {
                view.reset()
                view.hide()
            }
        })

        subscribeAction(Action.VI_UPDATED, object : ActionProcessor<SdpVendorItemVO>() {
            override fun process(data: SdpVendorItemVO) {
                val benefit = data.wowProductBenefit
                val benefits = benefit?.benefitInfo
                val isSoldOut = data.isSoldOut

                if (benefit == null || benefits == null || isSoldOut) {
                    view.hide()
                } else {
                    view.show()
                    applyBenefitByViewType(benefit.viewType, benefit)
                }
            }
        })
    }

    private fun applyBenefitByViewType(viewType: String?, userBenefits: SdpWowBenefit) {
        // Precondition: benefitInfo is non-null, which the VI_UPDATED handler checks before
        // calling. The fill layout takes the whole benefit object, while the other two layouts
        // take only this list.
        val benefits = userBenefits.benefitInfo as List<SdpImageDescription>

        // An unknown or null viewType hides the block even though the caller has already shown it,
        // and no more-link impression is sent.
        when (viewType) {

            ROCKET_WOW_BENEFIT_FILL_VIEW_TYPE -> {
                view.addFillBenefits(userBenefits)
                showMoreLinkLogging()
            }

            ROCKET_WOW_BENEFIT_BORDER_VIEW_TYPE -> {
                view.addBorderBenefits(benefits)
                showMoreLinkLogging()
            }

            ROCKET_WOW_BENEFIT_TOP_LINE_VIEW_TYPE -> {
                view.addTopLineBenefits(benefits)
                showMoreLinkLogging()
            }

            else -> view.hide()
        }
    }

    private fun showMoreLinkLogging() {
        // Reads the link from the model's selected vendor item rather than from the data passed to
        // the handler; nothing is logged when either the benefit or its moreLink is null.
        model.selectedVendorItem.wowProductBenefit?.let {
            it.moreLink?.let { linkUrl ->
                sendBypassImpressionLog(linkUrl.loggingVO)
            }
        }
    }

    /**
     * Does nothing when the selected vendor item has no benefit or more link; otherwise the url is
     * passed through StringUtil.nullToEmpty before posting.
     */
    fun onMoreLinkClicked() {
        model.selectedVendorItem.wowProductBenefit?.let {
            it.moreLink?.let { linkUrl ->
                rxBus.postWithData(TAG, Action.REDIRECT_BY_SCHEME, StringUtil.nullToEmpty(linkUrl.url))
                sendBypassClickLog(linkUrl.loggingVO)
            }
        }
    }

    companion object {
        const val ROCKET_WOW_BENEFIT_FILL_VIEW_TYPE = "ROCKET_WOW_BENEFIT_FILL"
        const val ROCKET_WOW_BENEFIT_BORDER_VIEW_TYPE = "ROCKET_WOW_BENEFIT_BORDER"
        const val ROCKET_WOW_BENEFIT_TOP_LINE_VIEW_TYPE = "ROCKET_WOW_BENEFIT_TOP_LINE"
    }
}
