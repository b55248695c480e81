/*
 * Adapts getAsBooleanOrNull to the Parser interface, so it can be passed wherever a
 * Parser<Boolean> is required.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.util.getAsBooleanOrNull
import com.google.gson.JsonElement

internal class BooleanParser : Parser<Boolean> {
    override fun onAction(jsonElement: JsonElement): Boolean? = jsonElement.getAsBooleanOrNull()
}
