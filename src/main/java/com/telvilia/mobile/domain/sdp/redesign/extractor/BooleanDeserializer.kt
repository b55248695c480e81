/*
 * Gson deserializer that never yields a null Boolean: only a JSON boolean primitive keeps its
 * value.
 */
package com.telvilia.mobile.domain.sdp.redesign.extractor

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class BooleanDeserializer : JsonDeserializer<Boolean> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Boolean {
        // A missing element, object, array, number or string such as "true" all give false.
        return if (json == null || !json.isJsonPrimitive) {
            false
        } else{
            //boolean인 경우 value 사용해서
            //number 이면 조건상 필터링 된것임 좌동
            if(json.asJsonPrimitive.isBoolean) json.asJsonPrimitive.asBoolean else false
        }
    }
}
