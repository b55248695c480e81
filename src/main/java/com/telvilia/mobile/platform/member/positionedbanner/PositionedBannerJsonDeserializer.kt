/*
 * Turns a banner JSON object into a PositionedBanner for Gson, picking the content class from the
 * contentType field and handing content parsing to the context.
 */
package com.telvilia.mobile.platform.member.positionedbanner

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

object PositionedBannerJsonDeserializer : JsonDeserializer<PositionedBanner?> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PositionedBanner? {
        // A missing field or a non-object input throws here, so the result is null rather than a
        // banner.
        return runCatching {
            val position: String = json.asJsonObject["position"].asString
            val sizeString = json.asJsonObject["size"].asString
            val size = runCatching {
                PositionedBanner.Size.valueOf(sizeString)
            }.getOrElse { PositionedBanner.Size.values().first() }

            val contentTypeString = json.asJsonObject["contentType"].asString
            val contentType = runCatching { PositionedBanner.ContentType.valueOf(contentTypeString) }
                .getOrElse { PositionedBanner.ContentType.values().first() }
            val content: Any = context.deserialize(json.asJsonObject["content"], contentType.correspondingKClass.java)

            PositionedBanner(position, size, content)
        }.getOrNull()
    }
}
