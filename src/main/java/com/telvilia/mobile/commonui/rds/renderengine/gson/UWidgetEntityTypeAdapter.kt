/*
 * Reads and writes UWidgetEntity as an object with a widget field, and passes that field to the
 * injected UWidgetVO adapter in both directions. Other fields are skipped when reading, and any
 * failure while reading gives null instead of an exception.
 */
package com.telvilia.mobile.commonui.rds.renderengine.gson

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Custom Gson TypeAdapter for UWidgetEntity wrapper class.
 *
 * Handles:
 * - Wrapper object with "widget" field
 * - Delegates to the given widget adapter for the widget field
 */
internal class UWidgetEntityTypeAdapter(
    private val widgetAdapter: TypeAdapter<UWidgetVO>
) : TypeAdapter<UWidgetEntity>() {

    override fun write(out: JsonWriter, value: UWidgetEntity?) {
        if (value == null) {
            out.nullValue()
            return
        }

        out.beginObject()
        out.name("widget")
        widgetAdapter.write(out, value.widget)
        out.endObject()
    }

    override fun read(reader: JsonReader): UWidgetEntity? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        var widget: UWidgetVO? = null

        // An object with no widget field still yields an entity, holding a null widget; a later
        // widget key overrides an earlier one. An exception from the widget adapter makes the
        // whole entity null.
        return runCatching {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "widget" -> {
                        widget = widgetAdapter.read(reader)
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            UWidgetEntity(widget)
        }.getOrNull()
    }
}
