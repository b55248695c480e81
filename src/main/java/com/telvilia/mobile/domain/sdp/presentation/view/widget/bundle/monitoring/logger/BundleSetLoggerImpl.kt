/*
 * Sends monitoring events for bundle sets. Two methods build protobuf-style schema models and send
 * them at once through FluentLogger's event builder. The two bypass methods hand a LoggingVO to
 * the base class's handler, tagged "click" or "impression_instant". The current view is read from
 * the referrer store, createSchemaBuilder returns null and markForImpression does nothing.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bundle.monitoring.logger

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder
import com.telvilia.mobile.domain.sdp.monitoring.schema.SdpBundleMaxImpression
import com.telvilia.mobile.domain.sdp.monitoring.schema.SdpRestockNotificationImpression

class BundleSetLoggerImpl(
    private val referrerStore: ReferrerStore
) : BaseLogInteractor(), BundleSetLogger {

    override fun createSchemaBuilder(
        data: LumberJackLogData?,
        logName: String?
    ): SchemaModelBuilder? {
        return null
    }

    override fun markForImpression(entity: CommonListEntity) {
    }

    /**
     * Packs the three counts and the visit key into one max-impression model and sends it
     * immediately; nothing is batched here.
     */
    override fun bundleMaxImpression(otherMax: Long, payMax: Long, rocket: Long, sdpVisitKey: String) {
        val sdpBundleMaxImpression = SdpBundleMaxImpression.newBuilder()
            .setOtherMax(otherMax)
            .setPayMax(payMax)
            .setRocket(rocket)
            .setSdpVisitKey(sdpVisitKey)
            .build()
        FluentLogger.createEventBuilder()
            .withModel(sdpBundleMaxImpression!!)
            .send()
    }

    override fun bundleOptionRestockClick(entityId: Long, typeId: Long, unitId: Long, sdpVisitKey: String) {
        // Records the entity, type and unit ids under the fixed type "option_restock", together
        // with the visit key.
        val settingImpression = SdpRestockNotificationImpression.newBuilder()
            .setType("option_restock")
            .setEntityId(entityId)
            .setTypeId(typeId)
            .setUnitId(unitId)
            .setSdpVisitKey(sdpVisitKey)
            .build()

        FluentLogger.createEventBuilder()
            .withModel(settingImpression!!)
            .send()
    }

    override fun getCurrentView(): String? {
        // The referrer is read from the store on each call, so it reflects the store's value at
        // that moment.
        return referrerStore.trackingReferrer
    }

    override fun clickLoggingBypass(loggingVO: LoggingVO) {
        onHandleByPassLogAsType("click", loggingVO)
    }

    override fun impressionLoggingBypass(loggingVO: LoggingVO) {
        onHandleByPassLogAsType("impression_instant", loggingVO)
    }
}
