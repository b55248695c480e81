package com.alvotia.internal

import org.json.JSONObject

internal object ListHolderParser : Function1<JSONObject, ListHolder> {
    override fun invoke(json: JSONObject): ListHolder {
        val items = if (!json.isNull(StringConstants.ITEMS)) {
            val arrayJson = json.getJSONArray(StringConstants.ITEMS)
            val size = arrayJson.length()
            ArrayList<Long>(size).apply {
                for (index in 0 until size) {
                    add(arrayJson.getLong(index))
                }
            }
        } else {
            null
        }

        return ListHolder(items = items)
    }
}
