/*
 * Builds a RequestBundle from a JSON object by reading four optional keys, each field null when
 * its key is missing or holds JSON null. The list is filled by JsonArrayAppender stepping through
 * the array, and the map copies every key's value as a string in keys() iteration order.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object JsonToRecordParser : (JSONObject) -> RequestBundle {
    override fun invoke(json: JSONObject): RequestBundle = RequestBundle(
        items = json.takeIf { !it.isNull(MapPayloadJson.keyList) }?.let { obj ->
            obj.getJSONArray(MapPayloadJson.keyList).let { arr ->
                ArrayList<Any?>().also { out ->
                    val length = arr.length()
                    var i = 0
                    // the helper returns the next index to read
                    while (i < length) {
                        // The helper must return an index above i, or this loop never ends; with
                        // an empty array no call is made.
                        i = JsonArrayAppender.appendStringAndSum(arr, i, out, i, 1)
                    }
                }
            }
        },
        label = json.takeIf { !it.isNull(MapPayloadJson.keyTwo) }?.getString(MapPayloadJson.keyTwo),
        token = json.takeIf { !it.isNull(MapPayloadJson.keyThree) }?.getString(MapPayloadJson.keyThree),
        headers = json.takeIf { !it.isNull(MapPayloadJson.keyMap) }?.let { obj ->
            obj.getJSONObject(MapPayloadJson.keyMap).let { mapObj ->
                LinkedHashMap<Any?, Any?>().apply {
                    val keysIter = mapObj.keys()
                    while (keysIter.hasNext()) {
                        val key = keysIter.next()
                        // getString coerces non-string values to text and throws when a value is
                        // JSON null.
                        put(key, mapObj.getString(key))
                    }
                }
            }
        }
    )
}
