/*
 * Reads and writes kotlin.time.Duration as ISO-8601 strings for Gson, turning any token that is
 * not a valid duration string into null instead of failing.
 */
package com.telvilia.mobile.common.i18n.timezone.deserializer

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import kotlin.time.Duration

class DurationTypeAdapter : TypeAdapter<Duration>() {

    override fun read(reader: JsonReader): Duration? {
        return try {
            when (reader.peek()) {
                JsonToken.NULL -> {
                    reader.nextNull()
                    null
                }
                // For example "PT1H30M" becomes 90 minutes; malformed text throws inside
                // parseIsoString, and the catch returns null.
                JsonToken.STRING -> reader.nextString().let { Duration.parseIsoString(it) }
                else -> null
            }
        }
        catch (e: Throwable) {
            null
        }
    }

    override fun write(out: JsonWriter, duration: Duration?) {
        try {
            // A null duration writes JSON null; 90 minutes writes "PT1H30M".
            out.value(duration?.toIsoString())
        } catch (e: Throwable) {
            // 직렬화 실패는 무시한다
        }
    }
}
