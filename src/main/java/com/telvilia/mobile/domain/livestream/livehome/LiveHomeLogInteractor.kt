/*
 * Supplies the livestream domain's logging hooks to the base log interactor. It sets a fixed
 * domain name, reports the current tracking referrer as the view, and picks a schema builder for
 * each log item. Impression marking is left empty, so no impressions are recorded here.
 */
package com.telvilia.mobile.domain.livestream.livehome

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.DomainLogData
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.CommonUIWidgetLogKey
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder
import com.telvilia.mobile.duplo.ModuleManager

/**
 * 라이브 홈 화면 로그 관련 Interactor
 */
class LiveHomeLogInteractor : BaseLogInteractor() {

    init {
        domainLogData = DomainLogData(hashMapOf("domainName" to "livestream"), null)
    }

    /**
     * The store is looked up from the module manager lazily, on the first getCurrentView call
     * rather than at construction.
     */
    private val referrerStore: ReferrerStore by lazy {
        ModuleManager.get<ReferrerStore>(CommonModule.REFERRER_STORE)
    }

    override fun markForImpression(entity: CommonListEntity) {
    }

    override fun getCurrentView(): String {
        return referrerStore.trackingReferrer
    }

    override fun createSchemaBuilder(data: LumberJackLogData?, pageId: String?): SchemaModelBuilder? {
        // Uses the builder already attached to the log data first. Otherwise it looks one up by
        // the entity's common view type and the page id, and returns null when data, entity or
        // view type is null.
        return data?.schemaBuilder ?: data?.entity?.commonViewType?.let {
            CommonUIWidgetLogKey.findLogKeyByValue(it, pageId)
        }
    }
}
