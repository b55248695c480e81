/*
 * Defines the logging contract for the related-video popup: implementations send go-to-SDP and
 * impression events for an item, while the companion's logVideoStatus builds and sends a
 * VideoStatus schema by itself, with no instance needed.
 */
package com.telvilia.mobile.commonui.video.interactor

import com.telvilia.mobile.commonui.widget.schema.VideoStatus
import com.telvilia.mobile.foundation.util.L

interface PopupVideoLog {
    fun logGoToSdp(
        itemId: String?,
        vendorItemId: String?
    )

    fun logImpression(
        itemId: String?,
        vendorItemId: String?
    )

    companion object {
        private const val TAG = "PopupVideoLogInteractor"

        fun logVideoStatus(
            productId: Long,
            itemId: Long,
            vendorItemId: Long,
            searchId: String?,
            state: String
        ) {
            // An empty state is rejected with a log message, and nothing is sent.
            if (state.isEmpty()) {
                L.log(TAG, "state is not valid")
                return
            }

            val schema = VideoStatus.Builder()
                .setProductId(productId)
                .setItemId(itemId)
                .setVendorItemId(vendorItemId)
                .setSearchId(searchId)
                .setExtraAttributes(state)
                .setPageName("plp")
                .setDomain("plp")
                .setEventName("status_plp_meat_related_video_popup")
                .build()

            // logSchema hands the built schema to FluentLogger, which sends it.
            schema.logSchema()

            L.log(TAG, state)
        }
    }
}
