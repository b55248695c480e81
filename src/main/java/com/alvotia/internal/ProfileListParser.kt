package com.alvotia.internal

import kotlin.jvm.internal.Lambda
import org.json.JSONObject

internal object ProfileListParser : Lambda<ItemsFlagPair>(1), Function1<JSONObject, ItemsFlagPair> {

    override fun invoke(serializedPayload: JSONObject): ItemsFlagPair {
        val items = if (!serializedPayload.isNull(EventBatchJsonSerializer.items)) {
            val keys = arrayListOf<ItemSnapshot>()
            val itemsArray = serializedPayload.getJSONArray(EventBatchJsonSerializer.items)
            val length = itemsArray.length()
            for (i in 0 until length) {
                val serializedItem = itemsArray.getJSONObject(i)
                val version = if (!serializedItem.isNull(EventKeys.version)) serializedItem.getInt(EventKeys.version) else null
                val label = if (!serializedItem.isNull(EventKeys.label)) serializedItem.getString(EventKeys.label) else null
                val enabled = if (!serializedItem.isNull(EventKeys.enabled)) serializedItem.getBoolean(EventKeys.enabled) else null
                val active = if (!serializedItem.isNull(EventKeys.active)) serializedItem.getBoolean(EventKeys.active) else null
                val visible = if (!serializedItem.isNull(EventKeys.visible)) serializedItem.getBoolean(EventKeys.visible) else null
                val locked = if (!serializedItem.isNull(EventKeys.locked)) serializedItem.getBoolean(EventKeys.locked) else null
                val pinned = if (!serializedItem.isNull(EventKeys.pinned)) serializedItem.getBoolean(EventKeys.pinned) else null
                val archived = if (!serializedItem.isNull(EventKeys.archived)) serializedItem.getBoolean(EventKeys.archived) else null
                val hidden = if (!serializedItem.isNull(EventKeys.hidden)) serializedItem.getBoolean(EventKeys.hidden) else null
                val muted = if (!serializedItem.isNull(EventKeys.muted)) serializedItem.getBoolean(EventKeys.muted) else null
                val starred = if (!serializedItem.isNull(EventKeys.starred)) serializedItem.getBoolean(EventKeys.starred) else null
                val tags = if (!serializedItem.isNull(EventKeys.tags)) {
                    val tagsArray = serializedItem.getJSONArray(EventKeys.tags)
                    val tagsSet = linkedSetOf<String>()
                    val tagsArrayLength = tagsArray.length()
                    for (idx in 0 until tagsArrayLength) {
                        val tag = tagsArray.getString(idx)
                        tagsSet.add(tag)
                    }
                    tagsSet
                } else {
                    null
                }
                val priority = if (!serializedItem.isNull(EventKeys.priority)) serializedItem.getInt(EventKeys.priority) else null
                val title = if (!serializedItem.isNull(EventKeys.title)) serializedItem.getString(EventKeys.title) else null
                val summary = if (!serializedItem.isNull(EventKeys.summary)) serializedItem.getString(EventKeys.summary) else null
                val width = if (!serializedItem.isNull(EventKeys.width)) serializedItem.getInt(EventKeys.width) else null
                val height = if (!serializedItem.isNull(EventKeys.height)) serializedItem.getInt(EventKeys.height) else null
                val rank = if (!serializedItem.isNull(EventKeys.rank)) serializedItem.getInt(EventKeys.rank) else null
                val timestamp = if (!serializedItem.isNull(EventKeys.timestamp)) serializedItem.getLong(EventKeys.timestamp) else null
                val url = if (!serializedItem.isNull(EventKeys.url)) serializedItem.getString(EventKeys.url) else null

                keys.add(
                    ItemSnapshot(
                        version,
                        label,
                        enabled,
                        active,
                        visible,
                        locked,
                        pinned,
                        archived,
                        hidden,
                        muted,
                        starred,
                        tags,
                        priority,
                        title,
                        summary,
                        width,
                        height,
                        rank,
                        timestamp,
                        url
                    )
                )
            }
            keys
        } else {
            null
        }
        val current = if (!serializedPayload.isNull(EventBatchJsonSerializer.enabled)) {
            serializedPayload.getBoolean(EventBatchJsonSerializer.enabled)
        } else {
            null
        }
        return ItemsFlagPair(items, current)
    }
}
