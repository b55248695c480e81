package com.alvotia.internal

import org.json.JSONObject

internal class JsonArrayParser(private val keySource: ListStringConverter) :
    (String?) -> ArrayList<String?>? {
    override fun invoke(jsonString: String?): ArrayList<String?>? {
        val jsonObject = jsonString?.let { JSONObject(it) }
        var stringList: ArrayList<String?>? = null
        if (jsonObject != null && jsonObject.has(keySource.name)) {
            val jsonArray = jsonObject.getJSONArray(keySource.name)
            stringList = arrayListOf()
            val length = jsonArray.length()
            var i = 0
            while (i < length) {
                i = JsonArrayAppender.appendStringAndSum(jsonArray, i, stringList, i, 1)
            }
        }
        return stringList
    }
}
