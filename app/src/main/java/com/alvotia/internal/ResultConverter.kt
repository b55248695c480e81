/*
 * Wraps JsonEventSerializer.toJson as a function object of type (SessionRecord2) -> JSONObject,
 * for places that need one.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object ResultConverter : (SessionRecord2) -> JSONObject {
    override operator fun invoke(result: SessionRecord2): JSONObject {
        return JsonEventSerializer.toJson(result)
    }
}
