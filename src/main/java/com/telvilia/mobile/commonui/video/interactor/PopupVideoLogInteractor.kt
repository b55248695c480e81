/*
 * Implements PopupVideoLog by building one fixed-field analytics schema per call and sending it
 * through logSchema; both events share the source type, page name and domain, and differ in event
 * name and extra fields.
 */
package com.telvilia.mobile.commonui.video.interactor

import com.telvilia.mobile.commonui.widget.schema.FeedPopupPageImpression
import com.telvilia.mobile.commonui.widget.schema.FeedWidgetGoToSdp
import com.telvilia.mobile.foundation.util.NumberUtil

class PopupVideoLogInteractor : PopupVideoLog {
    override fun logGoToSdp(itemId: String?, vendorItemId: String?) {
        val schema = FeedWidgetGoToSdp.Builder()
            .setTargetItem(itemId)
            .setTargetVendorItem(NumberUtil.parseLong(vendorItemId, 0L))
            .setSourceType("PLP_MEAT_RELATED_VIDEO")
            .setPathType("popup")
            .setPageName("recommendation")
            .setDomain("plp")
            .setEventName("go_to_sdp_plp_meat_related_video_popup")
            .build()

        schema.logSchema()
    }

    override fun logImpression(itemId: String?, vendorItemId: String?) {
        val schema = FeedPopupPageImpression.Builder()
            .setTargetItem(itemId)
            .setTargetVendorItem(vendorItemId)
            .setSourceType("PLP_MEAT_RELATED_VIDEO")
            .setCateId("ROCKET_FRESH")
            .setPageName("recommendation")
            .setDomain("plp")
            .setEventName("impression_plp_meat_related_video_popup")
            .build()

        schema.logSchema()
    }
}
