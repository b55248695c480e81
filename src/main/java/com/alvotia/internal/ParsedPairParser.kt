package com.alvotia.internal

import org.json.JSONObject

object ParsedPairParser : (JSONObject) -> AppSetId {
    override fun invoke(it: JSONObject): AppSetId {
        val value: String = if (it.isNull(KeyConstants.keyOne)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        } else {
            it.getString(KeyConstants.keyOne)
        }
        val flag: Int = if (it.isNull(KeyConstants.keyTwo)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        } else {
            it.getInt(KeyConstants.keyTwo)
        }
        return AppSetId(flag, value)
    }
}
