package com.alvotia.internal

import org.json.JSONObject

object PayloadToJsonMapper : (StringPair3) -> JSONObject {
    override fun invoke(pair: StringPair3): JSONObject =         JSONObject().apply {
            pair.key?.let { put(CollectorConstants.PRIMARY_KEY, it) }
            pair.value?.let { put(CollectorConstants.SECONDARY_KEY, it) }
        }
}
