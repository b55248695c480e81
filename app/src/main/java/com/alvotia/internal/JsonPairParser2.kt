package com.alvotia.internal

import org.json.JSONObject

internal object JsonPairParser2 : (Any?) -> NamePair2 
by {
    val json = it as JSONObject
    NamePair2(
        json.takeIf { !it.isNull(FieldKeys.primaryKey)}?.getString(FieldKeys.primaryKey),
        json.takeIf { !it.isNull(FieldKeys.secondaryKey)}?.getString(FieldKeys.secondaryKey)
    )
}
