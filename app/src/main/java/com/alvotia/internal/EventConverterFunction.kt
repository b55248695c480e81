/*
 * Wraps EventListJsonWriter.toJson as a function value from ListFlagPair to a JSON object.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object EventConverterFunction : (ListFlagPair) -> JSONObject {
    override fun invoke(input: ListFlagPair): JSONObject = EventListJsonWriter.toJson(input)
}
