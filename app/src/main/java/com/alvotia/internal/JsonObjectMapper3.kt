package com.alvotia.internal

import org.json.JSONObject

object JsonObjectMapper3 : (Any?) -> Any? {

    override fun invoke(jsonObject: Any?): Any? {
        return ElementMapperUtil.fromJson(jsonObject as JSONObject)
    }
}
