/*
 * Keeps bottom-sheet JSON keyed by id and tagged with a generation, and converts it with the
 * shared Gson into whatever type a caller asks for on read. put fills both maps, getTyped may swap
 * the raw JSON for its converted object, and evictGeneration drops every id stored under one
 * generation from both maps.
 */
package com.telvilia.mobile.common.data.datasource

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.google.gson.JsonElement
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Singleton

@Singleton
class NativeBottomSheetCache(
    private val gsonProvider: CommonGsonProvider
) {
    private val values = ConcurrentHashMap<String, Any>()
    private val generations = ConcurrentHashMap<String, Int>()

    fun put(id: String, bottomSheet: JsonElement, generation: Int) {
        values[id] = bottomSheet
        generations[id] = generation
    }

    // Raw JSON is converted on first typed access and the converted object replaces it in the cache.
    fun getTyped(id: String, expectedType: Class<*>): Any? {
        val cached = values[id] ?: return null
        if (expectedType.isInstance(cached)) {
            return expectedType.cast(cached)
        }
        // Once a value has been converted to one type, asking for it as a different type returns
        // null.
        if (cached !is JsonElement) {
            return null
        }

        val converted = gsonProvider.defaultGson.fromJson(cached, expectedType) ?: return null
        values[id] = converted
        return converted
    }

    fun evictGeneration(generation: Int) {
        generations.entries.removeAll { (key, cachedGeneration) ->
            if (cachedGeneration == generation) {
                values.remove(key)
                true
            } else {
                false
            }
        }
    }
}
