/*
 * Wraps LpmJson.fromJson as a function value that maps a JSONObject.
 */
package com.alvotia.internal

import org.json.JSONObject

object JsonMapper : (JSONObject) -> Any? {
    override operator fun invoke(obj: JSONObject): Any? = LpmJson.fromJson(obj)
}
