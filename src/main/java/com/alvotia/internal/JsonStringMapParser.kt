package com.alvotia.internal

import org.json.JSONObject

/**
 * JSON string-map parser.
 *
 * Invoking this lambda with a JSON string navigates the sub-object named by
 * [MapStringConverter.source] and returns its entries as a linked `Map<String, String>`,
 * or `null` if the input is null or has no such sub-object.
 *
 * @property settings The [MapStringConverter] whose `source` names the sub-object to read.
 */
internal class JsonStringMapParser(
    private val settings: MapStringConverter
) : (Any?) -> Map<String, String>?{

    override fun invoke(input: Any?): Map<String, String>? {
        val text = input as String? ?: return null
        val topObj = JSONObject(text)
        if (!topObj.has(settings.source)) return null
        val innerObj = topObj.getJSONObject(settings.source)
        val map = linkedMapOf<String, String>()
        val keys = innerObj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            map[key] = innerObj.getString(key)
        }
        return map
    }

}
