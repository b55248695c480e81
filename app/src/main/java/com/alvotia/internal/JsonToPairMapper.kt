/*
 * Builds a NamePair from the keyName and valueName strings of a JSON object, using null wherever a
 * key is missing or holds JSON null.
 */
package com.alvotia.internal

import org.json.JSONObject

object JsonToPairMapper : Function1<JSONObject, NamePair> {
    override fun invoke(json: JSONObject): NamePair {
        return NamePair(
                if (!json.isNull(ConfigKeys6.keyName)) json.getString(ConfigKeys6.keyName) else null, 
                if (!json.isNull(ConfigKeys6.valueName)) json.getString(ConfigKeys6.valueName) else null
        )
    }
}
