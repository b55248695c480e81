/*
 * Connects the top banner's tracking to the shared log interactor. The current view comes from the
 * referrer store's tracking referrer, and no schema builder is produced. Impression marks are
 * passed to the callback that was registered last.
 */
package com.telvilia.mobile.domain.sdp.business.toparea.topbanner.monitoring.logger

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder

class TopBannerTrackingImpl(private val referrerStore: ReferrerStore) : BaseLogInteractor(), TopBannerTracking {
    private var callback: TopBannerTracking.Callback? = null

    override fun getCurrentView(): String {
        return referrerStore.trackingReferrer
    }

    override fun setCallback(callback: TopBannerTracking.Callback) {
        this.callback = callback
    }

    override fun createSchemaBuilder(data: LumberJackLogData?, tag: String?): SchemaModelBuilder? {
        return null
    }

    /**
     * Marks are dropped until setCallback has run; the presenter registers itself in bindView.
     */
    override fun markForImpression(entity: CommonListEntity) {
        if (callback != null) {
            callback!!.markGroupWidgetForImpression(entity)
        }
    }
}
