package com.alvotia.internal

import java.util.ArrayList

import org.json.JSONObject

internal object JsonToNamedEntryParser : Function1<Object, NamedEntry> {
    override fun invoke(p1: Object): NamedEntry {
        val jsonObject: JSONObject = p1 as JSONObject
        return NamedEntry(
            name = jsonObject.run { if (isNull(NamedEntryJsonKeys.primaryKey)) throw IllegalArgumentException("Non-nullable field missing in JSON.") else getString(NamedEntryJsonKeys.primaryKey) },
            props = jsonObject.run {
                if (isNull(NamedEntryJsonKeys.secondaryKey)) null else {
                    val list = ArrayList<String>()
                    val jsonArray = getJSONArray(NamedEntryJsonKeys.secondaryKey)
                    val length = jsonArray.length()
                    var i = 0
                    // appendStringAndSum returns the next index to read
                    while (i < length) {
                        i = JsonArrayAppender.appendStringAndSum(jsonArray, i, list, i, 1)
                    }
                    list
                }
            }
        )
    }
}
