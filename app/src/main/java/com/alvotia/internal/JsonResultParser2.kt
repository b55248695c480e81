/*
 * Turns a JSONObject into a NamedList2 by reading an optional string array and an optional text
 * field. The keys are the ones ListJsonWriter defines.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object JsonResultParser2:  (JSONObject) -> NamedList2 {
    override fun invoke(json: JSONObject): NamedList2 {
        val listKey = ListJsonWriter.keyItems
        // isNull is true for both a missing key and an explicit JSON null, and either gives a null
        // list. An empty array gives an empty list instead.
        val list =
            if (json.isNull(listKey))
                null
            else {
                val arr = ArrayList<String>()
                // getJSONArray throws a JSONException if the value is present but is not an array.
                val arrJson = json.getJSONArray(listKey)
                val length = arrJson.length()

                // the helper adds the entry at i and returns the next index to read
                var i = 0
                // The loop ends only if the helper returns an index larger than i each time.
                while (i < length) {
                    i = JsonArrayAppender.appendStringAndSum(arrJson, i, arr, i, 1)
                }
                arr
            }

        val textKey = ListJsonWriter.keyText
        // As with the list, a missing or null text gives a null label, and a non-string value is
        // converted by getString.
        val text =
            if (json.isNull(textKey))
                null
            else
                json.getString(textKey)
        return NamedList2(label = text, items = list)
    }
}
