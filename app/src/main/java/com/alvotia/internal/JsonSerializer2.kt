package com.alvotia.internal

import kotlin.jvm.internal.Lambda
import org.json.JSONArray
import org.json.JSONObject

internal object JsonSerializer2 : Lambda<JSONObject>(1), Function1<ArrayListWrapper, JSONObject> {

  override fun invoke(payload: ArrayListWrapper): JSONObject {
    val json = JSONObject()
    val array = JSONArray()
    payload.items.forEach { array.put(it) }
    json.put(
      KeyNames3.collectionKey, array
    )
    return json
  }
}
