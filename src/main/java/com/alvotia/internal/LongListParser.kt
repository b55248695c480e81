/*
 * Reads the array stored under keySpec.text in a JSON object string as a list of longs; null input
 * or a missing key gives null.
 */
package com.alvotia.internal

import org.json.JSONObject

internal class LongListParser(private val keySpec: ListStringConverter2) :
    Function1<String?, ArrayList<Long>?> {
    override fun invoke(value: String?): ArrayList<Long>? {
        // Malformed JSON throws from the JSONObject constructor and is not caught here.
        val json = value?.let { JSONObject(it) }
        if (json != null && json.has(keySpec.text)) {
            val jsonArray = json.getJSONArray(keySpec.text)
            val list = ArrayList<Long>()
            val length = jsonArray.length()
            var index = 0
            while (index < length) {
                val item = jsonArray.getLong(index)
                list.add(item)
                index++
            }
            return list
        }
        return null
    }
}
