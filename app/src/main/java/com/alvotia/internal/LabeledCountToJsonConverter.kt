package com.alvotia.internal

import org.json.JSONObject

object LabeledCountToJsonConverter : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        val labeledCount = p1 as LabeledCount
        val key = VersionKeys.firstConfigKey
        return JSONObject().apply {
            labeledCount.label?.let { put(VersionKeys.firstConfigKey, it) }
            labeledCount.count?.let { put(VersionKeys.secondConfigKey, it) }
        }
    }
}
