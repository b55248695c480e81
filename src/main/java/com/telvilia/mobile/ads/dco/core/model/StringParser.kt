/*
 * Reads a JSON element as a String through getAsStringOrNull, giving the Parser interface a plain
 * string case.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.util.getAsStringOrNull
import com.google.gson.JsonElement

class StringParser : Parser<String> {
    override fun onAction(jsonElement: JsonElement): String? = jsonElement.getAsStringOrNull()
}
