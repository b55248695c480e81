/*
 * Builds a LiveWidgetGroupEntity from a streamed Gson JsonReader and prepares its child live
 * entities for display. parseGroupEntity hands the reader to readGroupEntityFields, which binds
 * known keys with Gson. For liveEntities it reads each array element as a tree, picks the
 * element's class from dataType, then applies view-type rules through applyLiveWidgetViewType.
 * setParentViewTypeIfAbsent is a separate helper that fills in a parent view type on an already
 * parsed list.
 */
package com.telvilia.mobile.domain.livestream.exporter

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.home.FeedItemMetadata
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.EntityType
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetGroupEntity
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetMoreEntity
import com.telvilia.mobile.domain.livestream.dto.WidgetSubscribeVO
import com.telvilia.mobile.foundation.util.L
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader

internal object LiveWidgetEntityParser {

    fun parseGroupEntity(gson: Gson, jsonReader: JsonReader): LiveWidgetGroupEntity {
        val widgetGroupEntity = LiveWidgetGroupEntity()
        readGroupEntityFields(gson, jsonReader, widgetGroupEntity)
        return widgetGroupEntity
    }

    /**
     * Only the first entity is checked. If its parentCommonViewType is null, parentViewType is
     * written to every entity, including any that already had one; a null or empty list changes
     * nothing.
     */
    fun setParentViewTypeIfAbsent(entities: List<LiveWidgetEntity>?, parentViewType: CommonViewType?) {
        val entity = entities?.firstOrNull()
        if (entity?.parentCommonViewType == null) entities?.forEach { it.parentCommonViewType = parentViewType }
    }

    private fun readGroupEntityFields(gson: Gson, reader: JsonReader, entity: LiveWidgetGroupEntity) {
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            when (name) {
                "header" -> entity.header = gson.fromJson(reader, HeaderVO::class.java)
                "footer" -> entity.footer = gson.fromJson(reader, HeaderVO::class.java)
                "metadata" -> entity.metadata = gson.fromJson(reader, FeedItemMetadata::class.java)
                "style" -> entity.style = gson.fromJson(reader, StyleVO::class.java)
                "logging" -> entity.logging = gson.fromJson(reader, LoggingVO::class.java)
                "viewType" -> entity.viewType = reader.nextString()
                "liveSubscribe" -> entity.liveSubscribe = gson.fromJson(reader, WidgetSubscribeVO::class.java)
                "dataType" -> entity.dataType = reader.nextString()
                "divider" -> entity.divider = gson.fromJson(reader, DividerVO::class.java)
                "liveEntities" -> {
                    val liveEntities = mutableListOf<CommonListEntity>()
                    // The list is attached before it is filled. View types are applied only after
                    // the whole array is read, because the single-live check needs the final
                    // count.
                    entity.liveEntities = liveEntities
                    readLiveEntities(gson, reader, liveEntities)
                    applyLiveWidgetViewType(liveEntities, entity.commonViewType)
                }
                else -> {
                    L.b(TAG, "unsupported field name $name and skip it")
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
    }

    private fun readLiveEntities(gson: Gson, reader: JsonReader, list: MutableList<CommonListEntity>) {
        var line: CommonListEntity?
        reader.beginArray()
        while (reader.hasNext()) {
            line = null
            try {
                // Each element is parsed into a tree first, so dataType can be read before the
                // target class is chosen. The element is fully consumed, so a failure below still
                // leaves the reader at the next element.
                val jsonElement = JsonParser.parseReader(reader)
                // A missing dataType or a non-object element throws here; the exception is logged
                // and only that element is dropped, not the whole group.
                val dataType = jsonElement.asJsonObject.get("dataType").asString
                // Only LIVE_WIDGET_MORE and LIVE_WIDGET are kept; any other type leaves line null,
                // so nothing is added.
                when (EntityType.findEntityType(dataType)) {
                    EntityType.LIVE_WIDGET_MORE -> line = gson.fromJson(jsonElement, LiveWidgetMoreEntity::class.java)
                    EntityType.LIVE_WIDGET -> line = gson.fromJson(jsonElement, LiveWidgetEntity::class.java)
                    else -> Unit
                }
                line?.let { list.add(it) }
            } catch (tr: Exception) {
                L.d(TAG, tr)
            }
        }

        reader.endArray()
    }

    /**
     * 라이브를 제한하지 않는다. 라이브가 1개일때만 레이아웃을 라지로 보여준다.
     */
    private fun applyLiveWidgetViewType(list: MutableList<CommonListEntity>, parentViewType: CommonViewType) {
        // Entities that are LiveWidgetMoreEntity get the group's view type, and those that are
        // also LiveWidgetEntity are counted and share one timestamp taken before the loop. For
        // example, with exactly one such entity among three elements, its defaultViewType becomes
        // LIVE_WIDGET_CARD_LARGE_V1; with two, neither changes.
        var liveEntityCount = 0
        val localTime = System.currentTimeMillis()
        list.forEach {
            if (it is LiveWidgetMoreEntity) {
                it.parentCommonViewType = parentViewType
                if (it is LiveWidgetEntity) {
                    liveEntityCount++
                    it.localTime = localTime
                }
            }
        }
        if (liveEntityCount == 1) {
            (list.firstOrNull { it is LiveWidgetEntity } as? LiveWidgetEntity)?.defaultViewType = CommonViewType.LIVE_WIDGET_CARD_LARGE_V1
        }
    }

    private const val TAG = "LiveWidgetEntityParser"
}
