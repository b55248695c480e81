/*
 * Parses a JSONObject into a FlagPair made of an optional boolean and an optional PagedRange. The
 * top-level fields are lenient: a key that is absent or holds JSON null gives null in that slot of
 * the pair. Inside the group object every field is required, and a missing one raises
 * IllegalArgumentException through require.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object ConfigJsonParser : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any argument that is not a JSONObject fails here with ClassCastException.
        val jsonObject = p1 as JSONObject
        val keyEnabled = ScanResultJson.keyEnabled
        val keyGroup = ScanResultJson.keyGroup
        return FlagPair(
            if (!jsonObject.isNull(keyEnabled)) {
                jsonObject.getBoolean(keyEnabled)
            } else {
                null
            },
            if (jsonObject.isNull(keyGroup)) {
                null
            } else {
                val jSONObject = jsonObject.getJSONObject(keyGroup)
                val hosts = ConfigKeys2.hostKey
                require(!jSONObject.isNull(hosts)) { "Non-nullable field missing in JSON." }
                val arrayList = ArrayList<Any?>()
                // Each array element must be an object with two int fields, so an array of two
                // elements gives a list of two IntPairs in array order.
                val rangeDtoList = jSONObject.getJSONArray(hosts)
                val length = rangeDtoList.length()
                for (x in 0 until length) {
                    val jsonObject1 = rangeDtoList.getJSONObject(x)
                    val valueA = EncodedStringsB.valueA
                    require(!jsonObject1.isNull(valueA)) { "Non-nullable field missing in JSON." }
                    val first = jsonObject1.getInt(valueA)
                    val valueB = EncodedStringsB.valueB
                    require(!jsonObject1.isNull(valueB)) { "Non-nullable field missing in JSON." }
                    val second = jsonObject1.getInt(valueB)
                    arrayList.add(IntPair(first, second))
                }
                // The path, port and scheme checks run only after the whole array has been parsed,
                // so an error in the array is reported first.
                val path = ConfigKeys2.pathKey
                require(!jSONObject.isNull(path)) { "Non-nullable field missing in JSON." }
                val pathValue = jSONObject.getInt(path)
                val port = ConfigKeys2.portKey
                require(!jSONObject.isNull(port)) { "Non-nullable field missing in JSON." }
                val portValue = jSONObject.getInt(port)
                val scheme = ConfigKeys2.schemeKey
                require(!jSONObject.isNull(scheme)) { "Non-nullable field missing in JSON." }
                val schemeValue = jSONObject.getBoolean(scheme)
                PagedRange(arrayList, pathValue, portValue, schemeValue)
            }
        )
    }
}
