/*
 * Reports the current view from the referrer store and passes list entities marked for impression
 * to a callback set from outside. Until setCallback is called, markForImpression does nothing. No
 * schema builder is supplied.
 */
package com.telvilia.mobile.domain.review.monitoring.logger

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder

class ReviewListTrackingImpl(private val referrerStore: ReferrerStore):
        BaseLogInteractor(), ReviewListTracking {
    private var callback: ReviewListTracking.Callback? = null

    override fun setCallback(callback: ReviewListTracking.Callback) {
        this.callback = callback
    }

    override fun createSchemaBuilder(data: LumberJackLogData?, referrer: String?): SchemaModelBuilder<*>? {
        // Returns null for any data and referrer, so this class produces no schema model.
        return null
    }

    override fun getCurrentView(): String {
        return referrerStore.getTrackingReferrer()
    }

    override fun markForImpression(entity: CommonListEntity) {
        callback?.markGroupWidgetForImpression(entity)
    }
}
