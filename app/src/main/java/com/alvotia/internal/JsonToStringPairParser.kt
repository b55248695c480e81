package com.alvotia.internal

import org.json.JSONObject

internal object JsonToStringPairParser : (JSONObject) -> StringPair3 {
    override fun invoke(jsonObject: JSONObject): StringPair3 {
        return StringPair3(
            if (!jsonObject.isNull(CollectorConstants.PRIMARY_KEY)) jsonObject.getString(CollectorConstants.PRIMARY_KEY) else null,
            if (!jsonObject.isNull(CollectorConstants.SECONDARY_KEY)) jsonObject.getString(CollectorConstants.SECONDARY_KEY) else null)
    }
}
