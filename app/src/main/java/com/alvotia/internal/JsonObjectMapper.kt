package com.alvotia.internal

import org.json.JSONObject

object JsonObjectMapper : (Any?) -> Any? by { EventJson2.fromJson(it as JSONObject) }
