/*
 * Enriches a parsed LoggingVO with the client's current view type and filter string, and with the
 * entity's rank, then sends it to click tracking. Exposure schemas also receive view type and
 * filter, but not rank. Enrichment happens only when parsing succeeds and the selections provider
 * returns a value, while tracking runs either way.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelections
import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelectionsProvider

/**
 * 전달받은 logging raw를 파싱하여 "124" 클릭스키마의 mandatory에 동적 파라미터를 주입하고,
 * doClickTracking을 호출한다.
 */
class ByPassProductClickLoggingHandlerImpl(
    private val loggingServiceLazy: Lazy<LegoLoggingService>,
    private val clientSelectionsProviderLazy: Lazy<ClientSelectionsProvider?>,
) : ByPassProductClickLoggingHandler {
    override fun performClickLogging(rawLogging: Map<String, *>, entity: LegoProductEntity) {
        val loggingVO = parseLoggingVo(rawLogging)
        loggingVO?.let { applySelections(it, entity) }
        // Runs even when parsing returned null or selections were missing, so tracking may receive
        // a null or unenriched object.
        loggingServiceLazy.value.doClickTracking(loggingVO)
    }

    private fun applySelections(loggingVO: LoggingVO, entity: LegoProductEntity) {
        // A missing provider or missing selections skips both the click and the exposure
        // enrichment.
        val clientSelections = clientSelectionsProviderLazy.value?.get() ?: return

        applyClickSchemaFields(loggingVO, clientSelections, entity)
        applyExposureSchemaFields(loggingVO, clientSelections)
    }

    private fun applyClickSchemaFields(
        loggingVO: LoggingVO,
        clientSelections: ClientSelections,
        entity: LegoProductEntity,
    ) {
        // 클릭스키마 중 "124" id 스키마만 필터한 뒤, 동적 파라미터 주입
        loggingVO.loggingBypass?.clickSchemas?.filter { it.id == "124" }?.forEach {
            // The enum constant name is stored, not a display label.
            it.mandatory["searchViewType"] = clientSelections.searchViewType.name
            // An empty filter string is stored as null here, while exposure schemas below keep it
            // as is, so "" stays "" there.
            it.mandatory["filterKey"] = clientSelections.selectedFilterString.takeIf { filter -> filter.isNotEmpty() }
            // Rank is stored as a Long, so 3 becomes 3L.
            it.mandatory["rank"] = entity.rank.toLong()
        }
    }

    private fun applyExposureSchemaFields(
        loggingVO: LoggingVO,
        clientSelections: ClientSelections,
    ) {
        loggingVO.loggingBypass?.exposureSchemas?.forEach { schema ->
            schema.mandatory["searchViewType"] = clientSelections.searchViewType.name
            schema.mandatory["filterKey"] = clientSelections.selectedFilterString
        }
    }

    companion object
}
