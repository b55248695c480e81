package com.alvotia.internal

internal class JsonPairParser : kotlin.jvm.functions.Function1<org.json.JSONObject, OptionalStringPair> {
    companion object {
        val INSTANCE = com.alvotia.internal.JsonPairParser()
    }
    override fun invoke(json: org.json.JSONObject): OptionalStringPair {
        val primaryKey = com.alvotia.internal.JsonPairKeys.primaryKey
        val secondaryKey = com.alvotia.internal.JsonPairKeys.secondaryKey
        return OptionalStringPair(
            if (!json.isNull(primaryKey)) json.getString(primaryKey) else null,
            if (json.isNull(secondaryKey)) null else json.getString(secondaryKey)
        )
    }
}
