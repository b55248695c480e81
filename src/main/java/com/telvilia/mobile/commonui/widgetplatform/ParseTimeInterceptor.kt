/*
 * Records how long each widget in a deal-list response took to parse, and sends a summary of
 * widget counts. onResponse only goes on for a non-null response whose rCode is "RET0000" or
 * "RET7001". For each entity it builds a log key with buildLogKey and writes the parse duration to
 * the shared ttiLogger. Only ModularWidgetEntity and MixedProductGroupEntity write a duration;
 * other types are skipped. The same entity list then goes to logEntityCounts, which sends one
 * monitor log through FluentLogger.
 */
package com.telvilia.mobile.commonui.widgetplatform

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.filter.tti.schema.TtiWidgetMonitorLog
import com.telvilia.mobile.commonui.rds.metrics.resolveTrackingId
import com.telvilia.mobile.network.HttpRequestVO
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.tti.TtiLogger
import com.google.gson.Gson

class ParseTimeInterceptor(private val ttiLogger: TtiLogger, private val domain: String, private val gson: Gson?) :
    Interceptor<JsonDealList>() {

    /**
     * The feature flag picks the suffix source: resolveTrackingId on the RDS path, loggingUniqueId
     * on the legacy path. A null id leaves the key unchanged, e.g. "parse_widget" with id "abc"
     * becomes "parse_widget_abc".
     */
    private fun CommonListEntity.buildLogKey(key: String): String = FeatureControl.runFeatureOrDefault(
        featureId = "RDS-3139",
        forRds = {
            run {
                var logKey = key

                resolveTrackingId()?.let { logKey += "_$it" }

                logKey
            }
        },
        forLegacy = {
            var logKey = key
            loggingUniqueId?.let { logKey += "_$it" }
            logKey
        }
    )

    private fun List<CommonListEntity>.logEntityCounts() {
        val startTimeMillis = SystemClockProvider.elapsedRealtime()

        // Counts are grouped by view type name, so entities of types A, A, B give {A=2, B=1}, a
        // total count of 3 and a type count of 2.
        val countMap = this.groupBy { it.commonViewType.name }
            .mapValues {
                it.value.size
            }

        // If gson is null or serialization throws, the distribution is null, but the log is still
        // sent.
        val countMapString = try {
            gson?.toJson(countMap)
        } catch (t: Throwable) {
            null
        }

        // The analyze duration covers only the grouping and serialization above, in
        // elapsedRealtime milliseconds truncated to Int.
        val endTimeMillis = SystemClockProvider.elapsedRealtime()

        val log = TtiWidgetMonitorLog.Builder(domain)
            .setWidgetTotalCount(this.size)
            .setWidgetTypeCount(countMap.size)
            .setWidgetDistribution(countMapString)
            .setAnalyzeDuration((endTimeMillis - startTimeMillis).toInt())
            .build()

        FluentLogger.createEventBuilder().withSchema(log).send()
    }

    override fun onResponse(vo: JsonDealList?, originalRequest: HttpRequestVO?) {
        // Any other code, or a null response, skips all logging for this response.
        val result = if (vo != null && (vo.rCode == "RET0000" || vo.rCode == "RET7001")) {
            vo
        } else {
            null
        }

        result?.let { data ->
            val rData = data.rdata
            rData?.entityList?.forEach {
                val key = it.buildLogKey("parse_widget")

                when (it) {
                    is ModularWidgetEntity -> {
                        ttiLogger.putExtra(key, it.jsonExtractorManagerParseDuration.toString())
                        // The lazy-parse extra is written only when a nonzero lazy duration was
                        // recorded, under its own suffixed key.
                        if (it.lazyParseDuration != 0L) {
                            // lazy parse 시간 추가
                            ttiLogger.putExtra(it.buildLogKey("parse_widget_lazy"), it.lazyParseDuration.toString())
                        }
                    }
                    is MixedProductGroupEntity -> ttiLogger.putExtra(key, it.parseDuration.toString())
                }
            }
            // An empty list still sends a log with zero counts, but a null rdata or entity list
            // sends none.
            rData?.entityList?.logEntityCounts()
        }
    }
}
