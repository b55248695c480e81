package com.alvotia.internal

import org.json.JSONObject

internal class ToJsonConverter : (AppSetId) -> JSONObject {
    companion object {
        @JvmField
        val instance = ToJsonConverter()
    }

    override fun invoke(appSetId: AppSetId): JSONObject = JSONObject().apply {
        put(KeyConstants.keyOne, appSetId.id)
        put(KeyConstants.keyTwo, appSetId.scope)
    }
}
