package com.telvilia.mobile.common.jsondeserializer

import android.annotation.SuppressLint
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * 요 클래스는 JsonDeserializer 인터페이스를 구현하여 파싱하는 StringDeserializer 클래스를 정의합니다.
 * 이 클래스의 deserialize 함수는 JSON 데이터를 파싱하여 String 타입으로 변환합니다.
 * 만약 JSON 데이터가 null이거나 isJsonPrimitive가 아니면 빈 문자열(String)을 반환합니다.
 * JSON 데이터가 String 타입이면 해당 문자열을 반환하고, Number 타입이면 해당 숫자를 String 형태로 반환합니다.
 *
 * 그러므로, JSON 데이터의 타입이 String, Number(Int, Float, Double)인 경우에만 String 타입으로 파싱 가능합니다.
 * 타입이 달라질 경우 파싱이 실패하여 빈 문자열을 반환하게 됩니다.
 */
@SuppressLint("CoupangRestrictedPackage")
class StringDeserializer: JsonDeserializer<String> {
    /**
     * Booleans, arrays, objects and JsonNull all give "", never null. For example, true gives ""
     * and 12 gives "12".
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): String {
        val value = if(json == null || !json.isJsonPrimitive) {
            ""
        }
        else if(json.asJsonPrimitive.isString) {
            json.asJsonPrimitive.asString
        }
        else if(json.asJsonPrimitive.isNumber) {
            json.asJsonPrimitive.asNumber.toString()
        }
        else {
            ""
        }

        return value
    }
}
