/*
 * Hands each JSON object to LpmJson.parse and returns its result unchanged.
 */
package com.alvotia.internal

import org.json.JSONObject

object JsonToModelMapper : Function1<JSONObject, Any?> {
    override fun invoke(json: JSONObject): Any? = LpmJson.parse(json)
}
