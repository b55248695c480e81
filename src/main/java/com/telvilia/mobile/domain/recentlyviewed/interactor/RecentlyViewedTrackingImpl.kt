/*
 * Adapts the shared list-logging base to recently-viewed screens. The referrer store both supplies
 * the current view and receives the recorded tracking keys.
 */
package com.telvilia.mobile.domain.recentlyviewed.interactor

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.CommonUIWidgetLogKey
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder

class RecentlyViewedTrackingImpl(private val referrerStore: ReferrerStore) : BaseLogInteractor(), RecentlyViewedTracking {
    override val currentView: String?
        get() {
            return referrerStore.trackingReferrer
        }

    /**
     * A builder already set on data wins. Otherwise one is looked up from the entity's
     * commonViewType and sign, and null data or a missing entity gives null.
     */
    override fun createSchemaBuilder(data: LumberJackLogData?, sign: String?): SchemaModelBuilder? {
        return data?.let {
            val entity = it.entity
            it.schemaBuilder ?: entity?.let {
                CommonUIWidgetLogKey.findLogKeyByValue(it.commonViewType, sign)
            }
        }
    }

    override fun markForImpression(entity: CommonListEntity) {
        // Impressions are not logged here.
    }

    override fun recordTracking(trackingKey: String?) {
        // Forwards the key unchanged, null included, to the same referrer store that backs
        // currentView.
        referrerStore.recordTracking(trackingKey)
    }
}
