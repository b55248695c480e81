/*
 * Bundles a value-to-JSON converter, a JSONObject-to-value converter and a string key in one
 * object.
 */
package com.alvotia.internal

import org.json.JSONObject

internal class CallbackPair(toJson: (Any?) -> Any?, fromJson: (JSONObject) -> Any?, val key: String) {
    val toJson = toJson
    val fromJson = fromJson
}
