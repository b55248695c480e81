/*
 * Serves as a BaseLogInteractor for a review bottom dialog. It reports the current view from
 * referrerStore's tracking referrer, supplies no schema builder, and records no impressions.
 */
package com.telvilia.mobile.domain.review.monitoring.logger

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder

class ReviewBottomDialogTrackingLogger(
    private val referrerStore: ReferrerStore
) : BaseLogInteractor() {

    override fun createSchemaBuilder(
        data: LumberJackLogData?,
        bestProductAreaHoriScrollIndex: String?
    ): SchemaModelBuilder? {
        // Always null, whatever data comes in.
        return null
    }

    override fun getCurrentView(): String? {
        return referrerStore.trackingReferrer
    }

    /**
     * Marked entities are ignored, so no impression is recorded here.
     */
    override fun markForImpression(entity: CommonListEntity) {}
}
