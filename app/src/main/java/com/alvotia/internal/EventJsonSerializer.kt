/*
 * Builds a JSONObject from a KeyPair3 by writing each of its two nullable parts under its own key.
 * When a part is null, its key is left out of the result.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object EventJsonSerializer : (KeyPair3) -> JSONObject {


    override fun invoke(kv: KeyPair3): JSONObject {
        val json = JSONObject()

        // The payload is encoded by PayloadJsonCodec and stored under EVENT_KEY only when firstKey
        // is present.
        kv.firstKey?.let {
            json.put(PayloadKeys.EVENT_KEY, PayloadJsonCodec.toJson(it))
        }

        kv.secondKey?.let {
            val locationJson = JSONObject().apply {
                put(LocationKeys.LATITUDE_KEY, it.latitude)
                put(LocationKeys.LONGITUDE_KEY, it.longitude)
                // The nested timestamp is written under ACCURACY_KEY only when it is non-null, so
                // the location object can hold two or three entries.
                it.timestamp?.let { accuracy ->
                    put(LocationKeys.ACCURACY_KEY, accuracy)
                }
            }
            json.put(PayloadKeys.LOCATION_KEY, locationJson)
        }

        return json
    }
}
