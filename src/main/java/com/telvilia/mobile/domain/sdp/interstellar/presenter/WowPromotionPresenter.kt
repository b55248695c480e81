/*
 * Shows a promotion block when the selected vendor item carries a wowPromotion, and hides it on
 * reset or when the item has none. Each update that has a promotion re-renders the block and sends
 * its impression log. Link taps post a redirect and a click log.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.view.WowPromotionViewInterface
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData
import com.telvilia.mobile.foundation.util.StringUtil

class WowPromotionPresenter(instanceId: Int) : SdpPresenter<WowPromotionViewInterface, SdpModel>(instanceId) {

    override fun createModel(instanceId: Int): SdpModel = InstanceManager.getSdpModel(instanceId)

    override fun bindActions() {
        subscribeAction(Action.RESET_STATUS, object : ActionProcessor<EmptyData>() {
            override fun process(data: EmptyData) {
                view.setVisible(false)
            }
        })

        subscribeAction(Action.VI_UPDATED, object : ActionProcessor<SdpVendorItemVO>() {
            override fun process(venderItem: SdpVendorItemVO) {
                val promotion = venderItem.wowPromotion
                if (promotion == null) {
                    view.setVisible(false)
                    return
                }

                view.setVisible(true)
                // Background and title are set only when present, while subtitle, tags and link
                // are handed to the view even when null.
                promotion.borderStyle?.let { view.setBackground(it) }
                promotion.title?.let { view.setTitles(it) }
                view.setSubTitleWithTags(promotion.subTitle, promotion.tags)
                view.setLink(promotion.moreLink)

                sendBypassImpressionLog(promotion.logging)
            }
        })
    }

    fun onLinkClicked(link: LinkUrlVO) {
        // The url goes through StringUtil.nullToEmpty before posting, and the click log uses the
        // link's own loggingVO.
        rxBus.postWithData(TAG, Action.REDIRECT_BY_SCHEME, StringUtil.nullToEmpty(link.url))
        sendBypassClickLog(link.loggingVO)
    }
}
