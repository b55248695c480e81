/*
 * Reads six optional integer fields into an IntegerSextetRecord, and each is null when its key is
 * missing or holds JSON null.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object SixIntegerParser : (JSONObject) -> IntegerSextetRecord {

    override fun invoke(json: JSONObject): IntegerSextetRecord {
        // Values are passed by position, so the key order must match the constructor; for example,
        // only keyThird = 5 gives (null, null, 5, null, null, null).
        return IntegerSextetRecord(
            if (!json.isNull(IntegerPayloadJson.keyFirst)) json.getInt(IntegerPayloadJson.keyFirst) else null,
            if (!json.isNull(IntegerPayloadJson.keySecond)) json.getInt(IntegerPayloadJson.keySecond) else null,
            if (!json.isNull(IntegerPayloadJson.keyThird)) json.getInt(IntegerPayloadJson.keyThird) else null,
            if (!json.isNull(IntegerPayloadJson.keyFourth)) json.getInt(IntegerPayloadJson.keyFourth) else null,
            if (!json.isNull(IntegerPayloadJson.keyFifth)) json.getInt(IntegerPayloadJson.keyFifth) else null,
            if (!json.isNull(IntegerPayloadJson.keySixth)) json.getInt(IntegerPayloadJson.keySixth) else null
        )
    }

}
