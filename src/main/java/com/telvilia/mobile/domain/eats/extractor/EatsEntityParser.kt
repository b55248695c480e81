/*
 * Streams one JSON group object into an EatsProductGroupEntity with Gson. parseProductGroup
 * creates the entity and an empty child list, parseGroupFields walks the object's keys, and
 * parseStoreEntities fills the list from the storeEntities array. The list is attached only after
 * the whole object is read, because the entity's child field is transient.
 */
package com.telvilia.mobile.domain.eats.extractor

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.home.FeedItemMetadata
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.eats.dto.entity.EatsProductGroupEntity
import com.telvilia.mobile.domain.eats.dto.entity.EatsStoreWidgetEntity
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader

object EatsEntityParser {

    private fun parseStoreEntities(gson: Gson, reader: JsonReader, list: MutableList<CommonListEntity>) {
        reader.beginArray()
        while (reader.hasNext()) {
            try {
                // Reading each element into a tree first means that if the Gson conversion fails,
                // the element has still been consumed and the reader sits at the next one.
                val element = JsonParser().parse(reader)
                val entity = gson.fromJson(element, EatsStoreWidgetEntity::class.java)
                // A null conversion result, such as from a JSON null element, throws here and is
                // caught, so null entries are dropped along with failed ones.
                list.add(entity!!)
            } catch (e: Exception) {
                // skip item
            }
        }
        reader.endArray()
    }

    /**
     * The reader must be positioned at the start of an object, and is left just past its closing
     * brace.
     */
    fun parseProductGroup(gson: Gson, jsonReader: JsonReader): EatsProductGroupEntity {
        val entity = EatsProductGroupEntity()
        val entityList = ArrayList<CommonListEntity>()
        parseGroupFields(gson, jsonReader, entityList, entity)
        entity.storeEntities = entityList
        return entity
    }

    fun parseGroupFields(gson: Gson, jsonReader: JsonReader, productEntities: MutableList<CommonListEntity>, eatsProductGroupEntity: EatsProductGroupEntity) {
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one. A repeated
            // storeEntities key appends its stores to the same list. Unknown keys are skipped
            // whole so the reader stays aligned.
            when (jsonReader.nextName()) {
                "header" -> eatsProductGroupEntity.header = gson.fromJson<HeaderVO>(jsonReader, HeaderVO::class.java)
                "metadata" -> eatsProductGroupEntity.metadata = gson.fromJson<FeedItemMetadata>(jsonReader, FeedItemMetadata::class.java)
                "storeEntities" -> parseStoreEntities(gson, jsonReader, productEntities)
                "style" -> eatsProductGroupEntity.style = gson.fromJson<StyleVO>(jsonReader, StyleVO::class.java)
                "logging" -> eatsProductGroupEntity.logging = gson.fromJson<LoggingVO>(jsonReader, LoggingVO::class.java)
                "viewType" -> eatsProductGroupEntity.viewType = jsonReader.nextString()
                "dataType" -> eatsProductGroupEntity.dataType = jsonReader.nextString()
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
    }

}
