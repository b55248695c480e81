package com.telvilia.mobile.common.jsondeserializer

import android.annotation.SuppressLint
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type
import java.util.Locale

/**
 * 요 클래스는 JsonDeserializer 클래스를 구현하여 Number 클래스를 지원합니다.
 * 이 클래스는 JsonElement를 입력으로 받아서 parserType(INT, INTEGER, LONG, FLOAT, DOUBLE)에 맞는 Number 객체를 반환합니다.
 * JsonElement가 숫자나 문자열이 아니거나 parserType이 지원되지 않는 경우,
 * INT/INTEGER 타입이면 0을, 그 밖에는 0.0을 반환합니다.
 */
@SuppressLint("CoupangRestrictedPackage")
class NumberDeserializer(parserType: String): JsonDeserializer<Number> {
    private val parserType = parserType

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Number {
        if(json != null && json.isJsonPrimitive) {
            val primitive: JsonPrimitive = json.asJsonPrimitive
            // A string primitive must hold numeric text. Otherwise the conversion below throws
            // instead of reaching the zero fallback.
            if (primitive.isNumber || primitive.isString) {
                // Locale.ROOT keeps matching locale-independent, so "int" still becomes "INT"
                // under a Turkish locale.
                when (parserType.uppercase(Locale.ROOT)) {
                    "INT" -> { return json.asInt }
                    "INTEGER" -> { return json.asInt }
                    "LONG" -> { return json.asLong }
                    "FLOAT" -> { return json.asFloat }
                    "DOUBLE" -> { return json.asDouble }
                }
            }
        }

        // An unknown parserType falls back to Double 0.0, and so do LONG and FLOAT. For example,
        // "LONG" with an object gives 0.0, not 0L.
        return when(parserType.uppercase(Locale.ROOT)) {
            "INT" -> 0
            "INTEGER" -> 0
            else -> 0.0
        }
    }
}
