package com.alvotia.internal

import org.json.JSONObject

internal object EventToJson : (FlagSet) -> JSONObject {
    override fun invoke(flags: FlagSet): JSONObject {
        return JSONObject().apply {
            put(StringConstants2.firstConstant, flags.collectLocation)
            put(StringConstants2.secondConstant, flags.collectWifi)
            put(StringConstants2.thirdConstant, flags.collectBluetooth)
            put(StringConstants2.fourthConstant, flags.collectSensors)
        }
    }
}
