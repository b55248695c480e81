/*
 * Wraps the parent deserializer so that it never returns null and never lets an error escape. A
 * non-null result from the parent is passed through unchanged. A thrown Throwable or a null result
 * is logged as a landing event with a short excerpt of the input. The caller then gets an empty
 * AlienEntity.
 */
package com.telvilia.mobile.domain.mlp.parser

import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.domain.mlp.entity.AlienEntity
import com.telvilia.mobile.domain.mlp.monitor.logger.MlpSchemaLogger
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * v1 AlienEntityParser 각종 예외 발생에 대한 보호 기능 추가
 */
class AlienEntityParserV2(commonGsonProvider: CommonGsonProvider, jsonExtractorManager: JsonExtractorManager ) : AlienEntityParser(commonGsonProvider, jsonExtractorManager) {

    override fun deserialize(jsonElement: JsonElement?, type: Type?, context: JsonDeserializationContext?): AlienEntity? {
        try {
            // The early return happens only for a non-null result, so a null from the parent falls
            // through to logging just as an exception does.
            super.deserialize(jsonElement, type, context)?.let { return it }
        } catch (e: Throwable) {
        }
        // Parsing failed or gave no entity: report the first 100 characters of the element
        try {
            // A 250-character element logs its first 100 characters, and a 40-character one logs
            // all 40; a null element logs "null". A failure while logging is swallowed.
            MlpSchemaLogger.getInstance().logLandingEvent("mlp_alien_parse_error", jsonElement.toString().substring(0, minOf(100, jsonElement.toString().length)), MlpContext.landingConfig)
        } catch (ex: Throwable) {
        }
        // Callers always get an object here, with both type and entity null.
        return AlienEntity(null, null)
    }
}
