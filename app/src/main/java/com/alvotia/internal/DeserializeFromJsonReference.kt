package com.alvotia.internal

import org.json.JSONObject

internal class DeserializeFromJsonReference(private val receiver: EntrySerializer) : (JSONObject?) -> List<Any?>? {

    override fun invoke(json: JSONObject?): List<Any?>? {
        val array = json?.optJSONArray(receiver.name) ?: return null
        return List(array.length()) { index ->
            receiver.second(array.getJSONObject(index))
        }
    }

}
