/*
 * Logs video review page events through BaseLogInteractor.sendLog and holds the next page's
 * request logging until it is flushed. onPageLoaded and setNextPageLogging store that logging, and
 * logScrollDepth edits its numScrolled value in place. logPendingImpression sends it as an instant
 * impression and clears it. Clicks and page-load impressions are sent straight away.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder
import com.telvilia.mobile.domain.review.common.model.dto.ProductVideoReviewListVO

class VideoReviewPageLogInteractorImpl(
    private val referrerStore: ReferrerStore
) : BaseLogInteractor(), VideoReviewPageLogInteractor {

    /**
     * Pending next-page logging: it is replaced by onPageLoaded or setNextPageLogging and cleared
     * once logPendingImpression sends it.
     */
    private var nextPageRequestLogging: LoggingVO? = null

    override fun getTrackingReferrer(): String = referrerStore.trackingReferrer

    override fun handleListEntity(commonListEntity: CommonListEntity) {
        // no-op
    }

    override fun createSchemaBuilder(
        lumberJackLogData: LumberJackLogData?,
        referrer: String?
    ): SchemaModelBuilder? = null

    override fun onPageLoaded(model: ProductVideoReviewListVO?) {
        nextPageRequestLogging = model?.nextPageRequestLogging
        sendLog("impression_instant", model?.logging)
    }

    override fun logClick(logging: LoggingVO?) {
        sendLog("click", logging)
    }

    /**
     * The field is cleared after the send, so a second call with no new model stored in between
     * passes null to sendLog.
     */
    override fun logPendingImpression() {
        sendLog("impression_instant", nextPageRequestLogging)
        nextPageRequestLogging = null
    }

    override fun setNextPageLogging(model: ProductVideoReviewListVO?) {
        nextPageRequestLogging = model?.nextPageRequestLogging
    }

    override fun logScrollDepth(currentPosition: Int) {
        // Only increase an existing numScrolled value when a larger scroll depth is seen
        val exposureSchema = nextPageRequestLogging?.loggingBypass?.exposureSchema
        // A null or empty map is swapped for a new HashMap, so after this step numScrolled is
        // absent unless it was already set.
        if (exposureSchema?.mandatory.isNullOrEmpty()) {
            exposureSchema?.mandatory = HashMap()
        }
        val currentScrolled = exposureSchema?.mandatory?.get("numScrolled") as? Number
        // Values are compared as Int. With numScrolled 3, position 5 stores 5 and position 2
        // leaves 3, and a missing key is never created here. The edit lands in the object that
        // logPendingImpression later sends.
        if (currentScrolled != null && currentScrolled.toInt() < currentPosition) {
            exposureSchema?.mandatory?.put("numScrolled", currentPosition)
        }
    }
}
