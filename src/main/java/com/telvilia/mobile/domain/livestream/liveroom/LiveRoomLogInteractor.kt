/*
 * Supplies the livestream domain's logging setup to the shared log base class: a fixed domain tag,
 * the tracking referrer from a store fetched through ModuleManager, and the choice of schema
 * builder for each log event.
 */
package com.telvilia.mobile.domain.livestream.liveroom

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.DomainLogData
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.CommonUIWidgetLogKey
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder

class LiveRoomLogInteractor : BaseLogInteractor() {

    /**
     * Fetched from ModuleManager on first use, not when the interactor is built.
     */
    private val referrerStore: ReferrerStore by lazy<ReferrerStore> {
        ModuleManager.get(CommonModule.REFERRER_STORE)
    }

    init {
        domainLogData = DomainLogData(hashMapOf("domainName" to "livestream"), null)
    }

    override fun getTrackingReferrer(): String = referrerStore.trackingReferrer

    override fun handleEntity(entity: CommonListEntity) {

    }

    override fun createSchemaModelBuilder(logData: LumberJackLogData?, target: String?): SchemaModelBuilder? {
        // An explicit builder on the log data wins; otherwise one is looked up from the entity's
        // view type and the target, and the result is null when the log data, its entity or the
        // view type is missing.
        return logData?.schemaModelBuilder
            ?: logData?.entity?.commonViewType?.let {
                CommonUIWidgetLogKey.getSchemaModelBuilder(it, target)
            }
    }
}
