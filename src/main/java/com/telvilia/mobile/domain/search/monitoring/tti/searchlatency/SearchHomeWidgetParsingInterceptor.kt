/*
 * Attaches widget parse times from a search-home response to a TtiLogger. onResponse walks the
 * entity list and logs each modular or mixed-product widget under a key built from a base name and
 * its tracking id. logLazyParseDuration logs a widget's lazyParseDuration under a separate base
 * key when called on its own.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.searchlatency

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.rds.metrics.resolveTrackingId
import com.telvilia.mobile.domain.search.dto.JsonSearchHomeVO
import com.telvilia.mobile.network.HttpRequestVO
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.tti.TtiLogger

class SearchHomeWidgetParsingInterceptor (private val ttiLogger: TtiLogger) : Interceptor<JsonSearchHomeVO>() {
    override fun onResponse(response: JsonSearchHomeVO?, request: HttpRequestVO?) {
        val responseNotNull = response ?: return
        // Only these two result codes go on; any other code, a null response or a missing entity
        // list logs nothing.
        if (responseNotNull.getrCode() != "RET0000" && responseNotNull.getrCode() != "RET7001") return
        val entityList = responseNotNull.rdata?.entityList ?: return
        for (entity in entityList) {
            val key = appendWidgetInfo("parse_widget", entity)
            // Entities of any other type are skipped, and their computed key goes unused.
            when (entity) {
                is ModularWidgetEntity -> ttiLogger.putExtra(key, entity.jsonExtractorManagerParseDuration.toString())
                is MixedProductGroupEntity -> ttiLogger.putExtra(key, entity.parseDuration.toString())
            }
        }
    }

    fun logLazyParseDuration(entity: ModularWidgetEntity) {
        // Zero is treated as no lazy parse, so no extra is written.
        if (entity.lazyParseDuration == 0L) return
        ttiLogger.putExtra(appendWidgetInfo("parse_widget_lazy", entity), entity.lazyParseDuration.toString())
    }

    /** 위젯의 추적 id가 있으면 이벤트 키 뒤에 "_"와 함께 붙이고, 없으면 기존 키를 그대로 사용. */
    private fun appendWidgetInfo(baseKey: String, entity: CommonListEntity): String {
        val trackingId = entity.resolveTrackingId() ?: return baseKey
        // For example, base "parse_widget" with tracking id "abc" gives "parse_widget_abc".
        return "${baseKey}_${trackingId}"
    }
}
