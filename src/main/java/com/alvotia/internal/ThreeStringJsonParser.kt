/*
 * Reads three optional strings from a JSONObject into a UriPartsRecord, using keys from
 * EncodedStrings2.
 */
package com.alvotia.internal

import org.json.JSONObject

object ThreeStringJsonParser : (JSONObject) -> UriPartsRecord {
    override fun invoke(json: JSONObject): UriPartsRecord {
        val valueOneKey = EncodedStrings2.valueOne
        val valueTwoKey = EncodedStrings2.valueTwo
        val valueThreeKey = EncodedStrings2.valueThree
        // isNull is true both for an absent key and for JSON null, so either case gives null here
        // rather than an exception.
        val valueOne = if (json.isNull(valueOneKey)) null else json.getString(valueOneKey)
        val valueTwo = if (json.isNull(valueTwoKey)) null else json.getString(valueTwoKey)
        val valueThree = if (json.isNull(valueThreeKey)) null else json.getString(valueThreeKey)
        return UriPartsRecord(
            valueOne = valueOne,
            valueTwo = valueTwo,
            valueThree = valueThree
        )
    }
}
