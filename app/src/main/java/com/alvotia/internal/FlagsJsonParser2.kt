package com.alvotia.internal

import org.json.JSONObject

internal object FlagsJsonParser2 : Function1<JSONObject, FlagSet> {
    override fun invoke(p1: JSONObject): FlagSet {
        return p1.flagsFromJson()
    }
}

private fun JSONObject.flagsFromJson(): FlagSet {
    val c = StringConstants2.firstConstant;
    val valueByKey = when {
        isNull(c) -> throw IllegalArgumentException("Non-nullable field missing in JSON.")
        else -> getBoolean(c)
    }
    val c2 = StringConstants2.secondConstant;
    val valueByKey2 = when {
        isNull(c2) -> throw IllegalArgumentException("Non-nullable field missing in JSON.")
        else -> getBoolean(c2)
    }
    val c3 = StringConstants2.thirdConstant;
    val valueByKey3 = when {
        isNull(c3) -> throw IllegalArgumentException("Non-nullable field missing in JSON.")
        else -> getBoolean(c3)
    }
    val c4 = StringConstants2.fourthConstant;
    val valueByKey4 = when {
        isNull(c4) -> throw IllegalArgumentException("Non-nullable field missing in JSON.")
        else -> getBoolean(c4)
    }
    return FlagSet(
        name = null,
        collectLocation = valueByKey,
        collectWifi = valueByKey2,
        collectBluetooth = valueByKey3,
        collectSensors = valueByKey4
    )
}
