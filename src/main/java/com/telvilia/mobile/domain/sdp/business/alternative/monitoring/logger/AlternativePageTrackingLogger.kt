/*
 * Log interactor for the alternative page that builds no schema and ignores impression marking;
 * its only real behaviour is reporting the current view from the referrer store's tracking
 * referrer.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.monitoring.logger

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder

class AlternativePageTrackingLogger(private val referrerStore: ReferrerStore) : BaseLogInteractor() {

    override fun createSchemaBuilder(data: LumberJackLogData, template: String): SchemaModelBuilder? {
        // Returning null means no schema model is built for any log data or template.
        return null
    }

    override fun markForImpression(entity: CommonListEntity) {}

    override fun getCurrentView(): String? {
        return referrerStore.trackingReferrer
    }
}
