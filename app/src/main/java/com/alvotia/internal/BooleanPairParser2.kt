/*
 * Builds a BooleanPair2 from two optional JSON booleans, each left null when its key is missing or
 * holds JSON null.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object BooleanPairParser2 : (JSONObject) -> BooleanPair2 {

    override fun invoke(json: JSONObject): BooleanPair2 {
        return BooleanPair2(
            if (!json.isNull(ParamKeys.keyOne)) json.getBoolean(ParamKeys.keyOne) else null,
            if (!json.isNull(ParamKeys.keyTwo)) json.getBoolean(ParamKeys.keyTwo) else null
        )
    }

}
