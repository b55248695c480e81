/*
 * Maps the JSON array stored under the receiver's key to a list, converting each element object
 * with receiver.fromJson.
 */
package com.alvotia.internal

import org.json.JSONObject

internal class DeserializeFromJsonReference(private val receiver: CallbackPair) : (JSONObject?) -> List<Any?>? {

    override fun invoke(json: JSONObject?): List<Any?>? {
        // A null object, or a key that is missing or not an array, gives null rather than an empty
        // list.
        val array = json?.optJSONArray(receiver.key) ?: return null
        return List(array.length()) { index ->
            receiver.fromJson(array.getJSONObject(index))
        }
    }

}
