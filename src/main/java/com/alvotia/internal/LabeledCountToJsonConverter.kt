/*
 * Turns a LabeledCount into a JSONObject under the two ConfigKeys5 keys, leaving out each entry
 * whose value is null.
 */
package com.alvotia.internal

import org.json.JSONObject

object LabeledCountToJsonConverter : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        val labeledCount = p1 as LabeledCount
        val key = ConfigKeys5.firstConfigKey
        return JSONObject().apply {
            labeledCount.label?.let { put(ConfigKeys5.firstConfigKey, it) }
            labeledCount.count?.let { put(ConfigKeys5.secondConfigKey, it) }
        }
    }
}
