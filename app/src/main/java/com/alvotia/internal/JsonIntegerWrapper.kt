/*
 * Builds a GooglePlayServicesInfo from one JSON int field, passing null when that key is absent or
 * holds JSON null.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object JsonIntegerWrapper : (JSONObject) -> GooglePlayServicesInfo {
    override fun invoke(json: JSONObject): GooglePlayServicesInfo = GooglePlayServicesInfo(
        if (json.isNull(KeyNames3.googlePlayServicesVersion)) {
            null
                    } else {
                        json.getInt(KeyNames3.googlePlayServicesVersion)
                    }
            )
}
