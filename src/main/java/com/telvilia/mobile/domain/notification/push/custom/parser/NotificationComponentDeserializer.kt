/*
 * Picks the concrete class for a notification component JSON object from its "type" string, then
 * hands the same object back to the Gson context to bind it as a TextComponent, ImageComponent or
 * TimerComponent. An object with no "type" field, or with a value matching none of the three,
 * yields null instead of an error.
 */
package com.telvilia.mobile.domain.notification.push.custom.parser

import com.telvilia.mobile.domain.notification.push.custom.model.ImageComponent
import com.telvilia.mobile.domain.notification.push.custom.model.NotificationComponent
import com.telvilia.mobile.domain.notification.push.custom.model.NotificationComponentType
import com.telvilia.mobile.domain.notification.push.custom.model.TextComponent
import com.telvilia.mobile.domain.notification.push.custom.model.TimerComponent
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class NotificationComponentDeserializer : JsonDeserializer<NotificationComponent<*>?> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): NotificationComponent<*>? {
        // A JSON array or primitive makes asJsonObject throw, so only objects reach the type
        // check.
        val jsonObject = json.asJsonObject

        if (jsonObject.has("type")) {
            // A "type" that is a JSON null, object or array throws here rather than falling
            // through to null.
            val type = jsonObject.get("type").asString

            return if (type == NotificationComponentType.TEXT.value) {
                context.deserialize(jsonObject, TextComponent::class.java)
            } else if (type == NotificationComponentType.IMAGE.value) {
                context.deserialize<ImageComponent>(jsonObject, ImageComponent::class.java)
            } else if (type == NotificationComponentType.TIMER.value) {
                context.deserialize<TimerComponent>(jsonObject, TimerComponent::class.java)
            } else {
                null
            }
        }
        return null
    }
}
