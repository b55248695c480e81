/*
 * Turns a JSON object into an Action by walking its entries once and filling local variables by
 * key; non-object input yields null. The moreLink object is handed, with the injected string
 * parser, to parseObject, and unknown keys are ignored.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.core.util.parseObject
import com.telvilia.mobile.ads.dco.util.getAsBooleanOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.telvilia.mobile.ads.dco.util.getAsStringOrNull
import com.google.gson.JsonElement

internal class ActionParser(private val stringParser: Parser<String>) : Parser<Action> {
    override fun onAction(jsonElement: JsonElement): Action? = jsonElement.getAsJsonObjectOrNull()?.let { actionJsonObject ->
        var type: String? = null
        // Stored as the raw element of whatever JSON kind it is, without any conversion.
        var data: JsonElement? = null
        var moreLink: Map<String, String>? = null
        // The flags start false and are overwritten only by a non-null getAsBooleanOrNull result,
        // so a missing or unreadable value leaves false.
        var isSendProductUEClickLogging: Boolean = false
        var isSendProductLJClickLogging: Boolean = false
        @Suppress("ComplexMethod")
        actionJsonObject.entrySet().forEach { (key, jsonElement) ->
            when (key) {
                "type" -> type = jsonElement.getAsStringOrNull()
                "data" -> data = jsonElement
                "moreLink" -> moreLink = jsonElement.getAsJsonObjectOrNull()?.parseObject(stringParser)
                "isSendProductUEClickLogging" -> jsonElement.getAsBooleanOrNull()?.let { isSendProductUEClickLogging = it }
                "isSendProductLJClickLogging" -> jsonElement.getAsBooleanOrNull()?.let { isSendProductLJClickLogging = it }
            }
        }

        Action(
            type = type,
            data = data,
            moreLink = moreLink,
            isSendProductUEClickLogging = isSendProductUEClickLogging,
            isSendProductLJClickLogging = isSendProductLJClickLogging
        )
    }
}
