/*
 * Reads a Condition from Gson JSON in either of two forms. A JSON string is parsed as a
 * StringCondition expression.
 */
package com.telvilia.mobile.common.exposurestrategy

import com.telvilia.mobile.common.dto.exposurestrategy.AndOnlyConditionVO
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

object ConditionJsonDeserializer: JsonDeserializer<Condition> {
    /**
     * For a JSON object, asString throws, so the object is read as an AndOnlyConditionVO. If both
     * attempts fail, the result is null and no exception is raised.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Condition? =
        runCatching { StringCondition.parse(json.asString) }.getOrNull()
            ?: runCatching { AndOnlyCondition.from(context.deserialize(json, AndOnlyConditionVO::class.java)) }.getOrNull()
}
