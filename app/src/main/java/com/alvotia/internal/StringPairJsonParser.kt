/*
 * Reads two optional strings from a JSONObject into a StringPair4, using keys from
 * StringConstantsAB4. A key that is absent or JSON null gives null.
 */
package com.alvotia.internal

import org.json.JSONObject

object StringPairJsonParser : (JSONObject) -> StringPair4 {
    override fun invoke(json: JSONObject): StringPair4 {
        val textOneKey = StringConstantsAB4.textOne
        val textTwoKey = StringConstantsAB4.textTwo
        val first = if (json.isNull(textOneKey)) null else json.getString(textOneKey)
        val second = if (json.isNull(textTwoKey)) null else json.getString(textTwoKey)
        return StringPair4(first, second)
    }
}
