package com.alvotia.internal

import org.json.JSONObject

internal object JsonToRecordParser : (JSONObject) -> ModelInput {
    override fun invoke(json: JSONObject): ModelInput = ModelInput(
        list = json.takeIf { !it.isNull(ModelConverter.keyList) }?.let { obj ->
            obj.getJSONArray(ModelConverter.keyList).let { arr ->
                ArrayList<String>().also { out ->
                    val length = arr.length()
                    var i = 0
                    // the helper returns the next index to read
                    while (i < length) {
                        i = JsonArrayAppender.appendStringAndSum(arr, i, out, i, 1)
                    }
                }
            }
        },
        two = json.takeIf { !it.isNull(ModelConverter.keyTwo) }?.getString(ModelConverter.keyTwo),
        three = json.takeIf { !it.isNull(ModelConverter.keyThree) }?.getString(ModelConverter.keyThree),
        map = json.takeIf { !it.isNull(ModelConverter.keyMap) }?.let { obj ->
            obj.getJSONObject(ModelConverter.keyMap).let { mapObj ->
                LinkedHashMap<String, String>().apply {
                    val keysIter = mapObj.keys()
                    while (keysIter.hasNext()) {
                        val key = keysIter.next()
                        put(key, mapObj.getString(key))
                    }
                }
            }
        }
    )
}
