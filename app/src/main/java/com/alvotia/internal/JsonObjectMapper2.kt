package com.alvotia.internal

import org.json.JSONObject

internal object JsonObjectMapper2 : (JSONObject) -> Any? {
  override fun invoke(p1: JSONObject): Any? {
    return ElementMapperUtil.fromJson(p1)
  }
}
