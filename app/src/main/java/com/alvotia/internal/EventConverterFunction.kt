package com.alvotia.internal

import org.json.JSONArray

internal object EventConverterFunction : (ListFlagPair) -> JSONArray {
    override fun invoke(input: ListFlagPair): JSONArray = EventListJsonWriter.toJson(input)
}
