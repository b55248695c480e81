/*
 * Gives a log interactor whose only behaviour is to report the referrer store's tracking referrer
 * as the current view. It returns no schema builder and ignores impressions, so it sends no events
 * of its own.
 */
package com.telvilia.mobile.domain.review.monitoring.logger

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder

class ReviewVineTrackingLogInteractor(
    private val referrerStore: ReferrerStore
) : BaseLogInteractor() {

    override fun createSchemaBuilder(data: LumberJackLogData?, logKey: String?): SchemaModelBuilder<*>? = null

    override fun getCurrentView() = referrerStore.trackingReferrer

    override fun markForImpression(entity: CommonListEntity) {
        // No impressions are logged here.
    }
}
