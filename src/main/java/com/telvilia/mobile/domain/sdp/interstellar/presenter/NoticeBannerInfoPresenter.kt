/*
 * Fills the instant-discount notice banner for the selected vendor item whenever
 * RUN_SINGLE_DELAYED_UI_TASKS is posted. Background, badge and label are set only when present.
 * The banner is clickable only when a more-link exists; a click posts REDIRECT_BY_SCHEME on the rx
 * bus and sends a click log. With no benefit data the banner is hidden.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import android.view.View
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowBenefit
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.view.NoticeBannerInfoInterface
import com.telvilia.mobile.domain.sdp.log.LogKey
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData
import com.telvilia.mobile.foundation.util.StringUtil

class NoticeBannerInfoPresenter(
        instanceId: Int
) : SdpPresenter<NoticeBannerInfoInterface, SdpModel>(instanceId) {

    private fun onBannerClick(linkUrlVO: LinkUrlVO, view: View) {
        // A null url is posted as an empty string through nullToEmpty.
        rxBus.post(logTag, Action.REDIRECT_BY_SCHEME, StringUtil.nullToEmpty(linkUrlVO.url))
        ComponentLogFacade.sendClickLog(linkUrlVO.loggingVO)
    }

    fun showNoticeBanner(sdpWowBenefit: SdpWowBenefit?, moreLink: LinkUrlVO?) {
        sdpWowBenefit?.apply {
            //배경색
            if (backgroundColor?.isNotEmpty() == true) {
                view().setBackgroundColor(backgroundColor!!)
            }

            //뱃지
            badge?.let {
                view().setBadge(it.url)
            }

            //라벨
            label?.let {
                view().setLabel(it)
            }

            //더보기
            if (moreLink != null) {
                view().setBannerClick { view ->
                    onBannerClick(
                            moreLink,
                            view
                    )
                }
                ComponentLogFacade.sendImpressionLog(moreLink.loggingVO)
            } else {
                // Clearing the listener keeps a click handler from an earlier banner from staying
                // attached.
                view().setBannerClick(null)
                sendLumberjackLog(LogKey.SDP_NOTICE_BANNER_INFO_IMPRESSION)
            }

            view().setVisibility(true)
        } ?: run {
            view().setVisibility(false)
        }
    }

    override fun bindActions() {
        subscribeAction(Action.RUN_SINGLE_DELAYED_UI_TASKS, object : ActionProcessor<EmptyData>() {
            override fun process(data: EmptyData) {
                // Both fields are read from the vendor item selected at that moment, so each
                // delayed-task run follows vendor item changes.
                model().selectedVendorItem.run {
                    showNoticeBanner(
                            sdpWowBenefit = wowOnlyInstantDiscountBanner,
                            moreLink = wowOnlyInstantDiscountBannerMoreLink
                    )
                }
            }
        })
    }

    override fun createModel(instanceId: Int): SdpModel {
        return InstanceManager.getSdpModel(instanceId)
    }
}
