/*
 * Returns a JSON string as is and a JSON number as its text. Booleans, null, objects, arrays and a
 * missing element give an empty string, so the result is never null.
 */
package com.telvilia.mobile.domain.sdp.redesign.extractor

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class StringDeserializer : JsonDeserializer<String> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): String {
        return if (json == null || !json.isJsonPrimitive) {
            ""
        } else{
            if(json.asJsonPrimitive.isString) json.asJsonPrimitive.asString
            //number 인경우 number -> string 으로 변경
            else if(json.asJsonPrimitive.isNumber) json.asJsonPrimitive.asNumber.toString()
            else ""
        }
    }
}
