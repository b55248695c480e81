/*
 * Reads and writes UTemplateVO values with Gson's streaming API, and builds each one as a
 * ULegoPieceTemplateVO. read first checks for a null token. readUTemplate then walks the object's
 * fields and sends content to readContentPair. readContentPair accepts content either as an
 * embedded object or as a string holding JSON, and passes it to the injected LegoPieceVO adapter.
 * A failure while reading gives a null template instead of an exception.
 */
package com.telvilia.mobile.commonui.rds.renderengine.gson

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UTemplateVO
import com.telvilia.mobile.common.dto.uwidget.ULegoPieceTemplateVO
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Custom Gson TypeAdapter for UTemplateVO interface.
 *
 * Handles both formats:
 * 1. content as JSON object (LegoPieceVO)
 * 2. content as String holding JSON
 */
internal class UTemplateTypeAdapter(
    private val legoPieceAdapter: TypeAdapter<LegoPieceVO>
) : TypeAdapter<UTemplateVO>() {

    /**
     * Only id and source are written, not content or its hash, so reading this output back builds
     * a template with null content and a null hash.
     */
    override fun write(out: JsonWriter, value: UTemplateVO?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.beginObject()
        out.name("id").value(value.id)
        out.name("source").value(value.source)
        out.endObject()
    }

    override fun read(reader: JsonReader): UTemplateVO? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        // Any exception from readUTemplate is swallowed and the whole template becomes null,
        // including malformed JSON inside string content or a non-string id.
        return runCatching { readUTemplate(reader) }.getOrNull()
    }

    private fun readUTemplate(reader: JsonReader): UTemplateVO {
        var id: String? = null
        var source: String? = null
        var content: LegoPieceVO? = null
        var contentHashCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "id" -> id = readNullableString(reader)
                "source" -> source = readNullableString(reader)
                "content" -> {
                    val (parsedContent, hashCode) = readContentPair(reader)
                    content = parsedContent
                    contentHashCode = hashCode
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        // Fields missing from the JSON stay null, and a repeated key keeps its last value.
        return ULegoPieceTemplateVO(content, contentHashCode).apply {
            this.id = id
            this.source = source
        }
    }

    private fun readContentPair(reader: JsonReader): Pair<LegoPieceVO?, String?> {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null to null
        }

        // String content is parsed and re-serialized before hashing. So "{\"a\":1}" given as a
        // string and {"a":1} given as an object both hash the compact text {"a":1} and get the
        // same hash.
        return if (reader.peek() == JsonToken.STRING) {
            val contentStr = reader.nextString()
            val jsonElement = JsonParser.parseString(contentStr)
            // If the content fails to map to LegoPieceVO, only the content becomes null; the hash
            // is still returned.
            val content = runCatching { legoPieceAdapter.fromJsonTree(jsonElement) }.getOrNull()
            content to jsonElement.toString().hashCode().toString()
        } else {
            val jsonElement = JsonParser.parseReader(reader)
            // Content that is not an object, such as an array, still gets a hash but no
            // LegoPieceVO.
            val content = if (jsonElement.isJsonObject) {
                runCatching { legoPieceAdapter.fromJsonTree(jsonElement) }.getOrNull()
            } else {
                null
            }
            content to jsonElement.toString().hashCode().toString()
        }
    }

    /**
     * An explicit JSON null is consumed; any other token goes to nextString. nextString throws on
     * an object or array, and read then turns the whole template into null.
     */
    private fun readNullableString(reader: JsonReader): String? {
        return if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            null
        } else {
            reader.nextString()
        }
    }
}
