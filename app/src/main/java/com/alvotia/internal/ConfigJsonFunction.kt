/*
 * Adapts ConfigJsonMapper.toJson into a function value that maps SnapshotData to a JSONObject.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object ConfigJsonFunction : (SnapshotData) -> JSONObject {
    override fun invoke(rulesConfig: SnapshotData): JSONObject = ConfigJsonMapper.toJson(rulesConfig)
}
