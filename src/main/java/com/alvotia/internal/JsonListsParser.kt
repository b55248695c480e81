/*
 * Reads two optional string arrays from a JSONObject, under JsonListBuilder's two keys, into a
 * ListPairHolder. A key that is missing or holds JSON null gives a null list, not an empty one.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object JsonListsParser : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val json = p1 as JSONObject
        val keyOne = JsonListBuilder.firstKey
        val keyTwo = JsonListBuilder.secondKey
        var listOne: ArrayList<String>? = null
        if (!json.isNull(keyOne)) {
            listOne = ArrayList()
            val array = json.getJSONArray(keyOne)
            var i = 0
            val count = array.length()
            // The loop ends only because the returned index grows until it reaches count.
            while (i < count) {
                // The helper appends the element and returns the next index.
                i = JsonArrayAppender.appendStringAndSum(array, i, listOne, i, 1)
            }
        }
        var listTwo: ArrayList<String>? = null
        if (!json.isNull(keyTwo)) {
            listTwo = ArrayList()
            val array = json.getJSONArray(keyTwo)
            var i = 0
            val count = array.length()
            while (i < count) {
                i = JsonArrayAppender.appendStringAndSum(array, i, listTwo, i, 1)
            }
        }
        // Either list may be null independently of the other.
        return ListPairHolder(listOne, listTwo)
    }
}
