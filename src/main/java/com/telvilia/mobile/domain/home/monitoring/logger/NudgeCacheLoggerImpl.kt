/*
 * Sends a nudge cache log event when the home A/B flag allows it. Each non-null argument goes into
 * a NudgeCache builder, and the built schema is handed to FluentLogger. Any exception thrown along
 * the way is caught and dropped, so logging never throws to the caller.
 */
package com.telvilia.mobile.domain.home.monitoring.logger

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.home.abtest.HomeABTestMap
import com.telvilia.mobile.domain.home.monitoring.schema.NudgeCache
import com.google.gson.Gson

/**
 * 넛지 캐시 로그 전송 구현.
 * 전달받은 리스트와 `extraMetaData` 맵을 gson 으로 JSON 문자열로 변환하여 로그에 담는다.
 */
internal class NudgeCacheLoggerImpl constructor(
    private val gson: Gson
) : NudgeCacheLogger {

    override fun logNudgeCache(
        action: String?,
        cachedData: List<NudgeData>?,
        updateData: List<NudgeData>?,
        extraMetaData: Map<String, Any>?
    ) {
        runCatching {
            // Because runCatching is inline, this return exits logNudgeCache itself. With the flag
            // off, no JSON is built and nothing is sent.
            if (!HomeABTestMap.isNudgeCacheLogEnabled()) return
            val schemaModel = NudgeCache.Builder().apply {
                action?.let { setAction(it) }
                cachedData?.let { setCachedData(gson.toJson(it)) }
                updateData?.let { setUpdateData(gson.toJson(it)) }
                // A null argument skips its setter, so the matching schema field stays unset.
                extraMetaData?.let { setExtraMetaData(gson.toJson(it)) }
            }.build()
            FluentLogger.createEventBuilder()
                .withSchemaModel(schemaModel)
                .send()
        }
    }
}
