package com.alvotia.internal

import java.util.UUID
import org.json.JSONObject

internal class EventPayload3 internal constructor(@JvmField internal val name: String, @JvmField internal val payload: JSONObject, @JvmField internal val timestamp: Long, @JvmField internal val source: String, @JvmField internal val uuid: String) {
    internal constructor(name: String, payload: JSONObject, timestamp: Long, source: String)
            : this(name, payload, timestamp, source, UUID.randomUUID().toString())

    fun toJsonWithMetadata(): JSONObject {
        val json = JSONObject(payload.toString())
        json.put(KEY_NAME, name)
        json.put(KEY_UUID, uuid)
        json.put(KEY_TIMESTAMP, timestamp)
        json.put(KEY_SOURCE, source)
        return json
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventPayload3) return false

        if (name != other.name) return false
        if (payload != other.payload) return false
        if (timestamp != other.timestamp) return false
        if (source != other.source) return false
        if (uuid != other.uuid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + payload.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + uuid.hashCode()
        return result
    }

    fun getSizeInBytes(): Int {
        return toJsonWithMetadata().toString().toByteArray().size
    }

    companion object {
        @JvmField internal val KEY_NAME: String = LazyStrings.nameKey.value
        @JvmField internal val KEY_UUID: String = LazyStrings.uuidKey.value
        @JvmField internal val KEY_TIMESTAMP: String = LazyStrings.timestampKey.value

        @JvmField internal val KEY_SOURCE: String = LazyStrings.sourceKey.value
    }
}
