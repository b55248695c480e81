package com.alvotia.internal

import org.json.JSONObject

internal object JsonToVersionInfoConverter : Function1<JSONObject, LabeledCount> by { jsonObject: JSONObject ->
    val labelKey = LabeledCountJson.labelKey
    val countKey = LabeledCountJson.countKey
    val label = if (!jsonObject.isNull(labelKey)) jsonObject.getString(labelKey) else null
    val count = if (!jsonObject.isNull(countKey)) jsonObject.getInt(countKey) else null
    LabeledCount(label, count)
}
