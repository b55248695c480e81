package com.alvotia.internal

import kotlin.jvm.internal.Lambda

import org.json.JSONObject

internal class FlagsJsonParser : Lambda<FeatureFlags3>(1), Function1<JSONObject, FeatureFlags3> {
    override fun invoke(json: JSONObject): FeatureFlags3 {
        return FeatureFlags3(
            firstFlag = if (json.isNull(ConsentJson.firstKey)) null else json.getBoolean(ConsentJson.firstKey),
            secondFlag = if (json.isNull(ConsentJson.secondKey)) null else json.getBoolean(ConsentJson.secondKey),
            thirdFlag = if (json.isNull(ConsentJson.thirdKey)) null else json.getBoolean(ConsentJson.thirdKey),
            fourthFlag = if (json.isNull(ConsentJson.fourthKey)) null else json.getBoolean(ConsentJson.fourthKey),
            exposureFlag = if (json.isNull(ConsentJson.fifthKey)) null else json.getBoolean(ConsentJson.fifthKey),
            sixthFlag = if (json.isNull(ConsentJson.sixthKey)) null else json.getBoolean(ConsentJson.sixthKey),
            seventhFlag = if (json.isNull(ConsentJson.seventhKey)) null else json.getBoolean(ConsentJson.seventhKey),
            eighthFlag = if (json.isNull(ConsentJson.eighthKey)) null else json.getBoolean(ConsentJson.eighthKey),
            ninthFlag = if (json.isNull(ConsentJson.ninthKey)) null else json.getBoolean(ConsentJson.ninthKey),
            intervalSeconds = if (json.isNull(ConsentJson.tenthKey)) null else Integer.valueOf(json.getInt(ConsentJson.tenthKey)),
            usesVpnFlag = if (json.isNull(ConsentJson.eleventhKey)) null else json.getBoolean(ConsentJson.eleventhKey)
        )
    }

    companion object {
        val instance = FlagsJsonParser()
    }
}
