/*
 * Builds a CachedState from a JSONObject holding a required long, a required int and an optional
 * string list, read under LegacyStringTable keys.
 */
package com.alvotia.internal

import org.json.JSONObject

internal class JsonEventParser : (JSONObject) -> CachedState {
  override fun invoke(json: JSONObject): CachedState {
    val nameKey = LegacyStringTable.ENTRY_0
    // isNull is true for both a missing key and an explicit JSON null, so either case is rejected.
    if (json.isNull(nameKey)) {
      throw IllegalArgumentException("Non-nullable field missing in JSON.")
    }
    val value = json.getLong(nameKey)

    val valueKey = LegacyStringTable.ENTRY_1
    if (json.isNull(valueKey)) {
      throw IllegalArgumentException("Non-nullable field missing in JSON.")
    }
    val countValue = json.getInt(valueKey)

    val tagsKey = LegacyStringTable.ENTRY_2
    val tags =
      if (!json.isNull(tagsKey)) {
        ArrayList<String>().apply {
          val jsonArray = json.getJSONArray(tagsKey)
          val length = jsonArray.length()
          var index = 0
          while (index < length) {
            // The returned value becomes the next index, so the loop ends only once it reaches
            // length.
            index = JsonArrayAppender.appendStringAndSum(jsonArray, index, this, index, 1)
          }
        }
      } else {
        // Missing or null tags give null, distinct from an empty list for [].
        null
      }

    return CachedState(
      value,
      countValue,
      tags
    )
  }
}
