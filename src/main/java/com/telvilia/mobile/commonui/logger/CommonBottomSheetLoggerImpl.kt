/*
 * Bottom-sheet logger built on BaseLogInteractor that takes the current view from a ReferrerStore
 * and hands bypass and schema logs to the base class handlers. Schema building and impression
 * marking are left empty, so this class only forwards log data that is already built.
 */
package com.telvilia.mobile.commonui.logger

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder
import com.telvilia.mobile.logger.SchemaModel

class CommonBottomSheetLoggerImpl(private val referrerStore: ReferrerStore): BaseLogInteractor(), CommonBottomSheetLogger {
    override fun createSchemaBuilder(data: LumberJackLogData?, option: String?): SchemaModelBuilder? {
        // Returning null means no schema builder is provided for any data or option.
        return null
    }

    override fun markForImpression(entity: CommonListEntity) {

    }

        /**
     * referrer: [ReferrerStore] 에서 가져와서 쓴다.
     */
    override fun getCurrentView(): String? = referrerStore.trackingReferrer

    override fun logByPass(type: String, formattedParam: LoggingVO?) {
        // A null payload is dropped and never reaches the base handler.
        formattedParam ?: return

        onHandleByPassLogAsType(type, formattedParam)
    }

    /**
     *
     * SchemaModel을 EventModel로 감싸 로깅하는 함수.
     */
    override fun logSchemaModel(schemaModel: SchemaModel) {
        val eventModel = EventModel(schemaModel)
        onHandleLogWithEventModel(eventModel)
    }
}
