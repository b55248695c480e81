package com.alvotia.internal

import org.json.JSONObject

internal object JsonToConfigConverter : Function1<JSONObject, FlagsRecord> by { jsonObject: JSONObject ->
    val mainFlagKey = FlagsRecordJson.mainFlagKey
    if (jsonObject.isNull(mainFlagKey)) {
        throw IllegalArgumentException("Non-nullable field missing in JSON.")
    }
    val mainFlag = jsonObject.getBoolean(mainFlagKey)
    val primaryFlagKey = FlagsRecordJson.primaryFlagKey
    val primaryFlag = if (!jsonObject.isNull(primaryFlagKey)) jsonObject.getBoolean(primaryFlagKey) else null
    val primaryFirstValueKey = FlagsRecordJson.primaryFirstValueKey
    val primaryFirstValue = if (!jsonObject.isNull(primaryFirstValueKey)) jsonObject.getLong(primaryFirstValueKey) else null
    val primarySecondValueKey = FlagsRecordJson.primarySecondValueKey
    val primarySecondValue = if (!jsonObject.isNull(primarySecondValueKey)) jsonObject.getLong(primarySecondValueKey) else null
    val secondaryFlagKey = FlagsRecordJson.secondaryFlagKey
    val secondaryFlag = if (!jsonObject.isNull(secondaryFlagKey)) jsonObject.getBoolean(secondaryFlagKey) else null
    val secondaryFirstValueKey = FlagsRecordJson.secondaryFirstValueKey
    val secondaryFirstValue = if (!jsonObject.isNull(secondaryFirstValueKey)) jsonObject.getLong(secondaryFirstValueKey) else null
    val secondarySecondValueKey = FlagsRecordJson.secondarySecondValueKey
    val secondarySecondValue = if (!jsonObject.isNull(secondarySecondValueKey)) jsonObject.getLong(secondarySecondValueKey) else null
    FlagsRecord(
        mainFlag,
        primaryFlag,
        primaryFirstValue,
        primarySecondValue,
        secondaryFlag,
        secondaryFirstValue,
        secondarySecondValue,
    )
}
