/*
 * Records bundle-set analytics in two ways. Two methods build typed schema events from product,
 * item, vendor item and visit-key IDs and pass them straight to FluentLogger. Two others forward a
 * prepared LoggingVO to the inherited sendLog under a fixed event type. The referrer store is the
 * only state held. Of the base-class hooks, buildSchemaModel yields null and handleListEntity has
 * an empty body.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder
import com.telvilia.mobile.domain.sdp.schema.SdpBundleMaxImpression
import com.telvilia.mobile.domain.sdp.schema.SdpRestockNotificationImpression

class BundleSetLogInteractorImp(private val referrerStore: ReferrerStore) : BaseLogInteractor(), BundleSetLogInteractor {
    /**
     * Builds an SdpBundleMaxImpression from the four identifiers and logs it at once; nothing is
     * stored or returned.
     */
    override fun logBundleSetImpression(productId: Long, itemId: Long, vendorItemId: Long, sdpVisitKey: String) {
        FluentLogger.eventModelBuilder().withSchema(
                SdpBundleMaxImpression
                        .builder()
                        .productId(productId)
                        .itemId(itemId)
                        .vendorItemId(vendorItemId)
                        .sdpVisitKey(sdpVisitKey)
                        .build()
        ).log()
    }

    /**
     * Hands the caller's LoggingVO to sendLog tagged "impression_instant", while sendClickLog uses
     * "click".
     */
    override fun sendImpressionLog(logging: LoggingVO) {
        sendLog("impression_instant", logging)
    }

    /**
     * Reads the store on every call rather than caching the value.
     */
    override fun getTrackingReferrer(): String {
        return referrerStore.trackingReferrer
    }

    /**
     * Logs an SdpRestockNotificationImpression with its event name set to "option_restock",
     * carrying the same four identifiers as the bundle impression.
     */
    override fun logBundleSetClick(productId: Long, itemId: Long, vendorItemId: Long, sdpVisitKey: String) {
        FluentLogger.eventModelBuilder().withSchema(
                SdpRestockNotificationImpression.newBuilder()
                        .eventName("option_restock")
                        .productId(productId)
                        .itemId(itemId)
                        .vendorItemId(vendorItemId)
                        .sdpVisitKey(sdpVisitKey)
                        .build()
        ).log()
    }

    override fun sendClickLog(logging: LoggingVO) {
        sendLog("click", logging)
    }

    override fun buildSchemaModel(logData: LumberJackLogData?, target: String?): SchemaModelBuilder? {
        return null
    }

    override fun handleListEntity(entity: CommonListEntity) {

    }
}
