/*
 * Sends bundle-set log events. The bypass methods pass a LoggingVO to the base class's
 * onHandleByPassLogAsType together with a fixed type string. bundleMaxImpression and
 * bundleOptionRestockClick build schema models from the product, item and vendor item ids and a
 * visit key, then send them through FluentLogger. The current view reported to the base class is
 * the tracking referrer from ReferrerStore.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.monitoring.logger

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder
import com.telvilia.mobile.domain.sdp.monitoring.schema.SdpBundleMaxImpression
import com.telvilia.mobile.domain.sdp.monitoring.schema.SdpRestockNotificationImpression

class BundleSetLogInteractorImpl(
    private val referrerStore: ReferrerStore
) : BaseLogInteractor(), BundleSetLogInteractor {
    override fun getCurrentView(): String {
        return referrerStore.trackingReferrer
    }

    /**
     * Provides no schema builder, and markForImpression below is likewise a no-op.
     */
    override fun createSchemaBuilder(logData: LumberJackLogData?, clickAction: String?): SchemaModelBuilder? {
        return null
    }

    override fun markForImpression(entity: CommonListEntity) {
    }

    /**
     * The two bypass methods differ only in the type string sent with the LoggingVO.
     */
    override fun impressionLoggingBypass(logging: LoggingVO) {
        onHandleByPassLogAsType("impression_instant", logging)
    }

    override fun clickLoggingBypass(logging: LoggingVO) {
        onHandleByPassLogAsType("click", logging)
    }

    override fun bundleMaxImpression(
        productId: Long,
        itemId: Long,
        vendorItemId: Long,
        sdpVisitKey: String
    ) {
        FluentLogger.createEventBuilder().withModel(
            SdpBundleMaxImpression.newBuilder()
                .setProductId(productId)
                .setItemId(itemId)
                .setVendorItemId(vendorItemId)
                .setSdpVisitKey(sdpVisitKey)
                .build()
        ).send()
    }

    override fun bundleOptionRestockClick(
        productId: Long,
        itemId: Long,
        vendorItemId: Long,
        sdpVisitKey: String
    ) {
        // Sent as a SdpRestockNotificationImpression with restockType fixed to "option_restock";
        // ProductBundleOptionListViewModel passes -1 ids and an empty key when it has no bundle
        // data.
        FluentLogger.createEventBuilder().withModel(
            SdpRestockNotificationImpression.newBuilder()
                .setRestockType("option_restock")
                .setProductId(productId)
                .setItemId(itemId)
                .setVendorItemId(vendorItemId)
                .setSdpVisitKey(sdpVisitKey)
                .build()
        ).send()
    }
}
