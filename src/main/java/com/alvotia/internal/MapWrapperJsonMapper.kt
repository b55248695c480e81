/*
 * Converts a MapWrapper to a nullable JSONObject by delegating to FieldNames.toJson.
 */
package com.alvotia.internal

import org.json.JSONObject

internal class MapWrapperJsonMapper : (MapWrapper) -> JSONObject? {
  override fun invoke(map: MapWrapper): JSONObject? =
    FieldNames.toJson(map)
}
