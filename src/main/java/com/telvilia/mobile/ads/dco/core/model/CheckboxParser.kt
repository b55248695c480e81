/*
 * Reads checked, enabled and style from a JSON object into a Checkbox, ignoring other keys;
 * non-object input yields null.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.ui.model.DcoCheckboxStyle
import com.telvilia.mobile.ads.dco.util.getAsBooleanOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.telvilia.mobile.ads.dco.util.getAsStringOrNull
import com.google.gson.JsonElement

internal class CheckboxParser : Parser<Checkbox> {
    override fun onAction(jsonElement: JsonElement): Checkbox? = jsonElement.getAsJsonObjectOrNull()?.let { checkboxJsonObject ->
        var checked: Boolean? = false
        var enabled: Boolean? = true
        // Read through valueOf, which for an enum needs an exact constant name and throws on any
        // other string.
        var style: DcoCheckboxStyle? = null
        checkboxJsonObject.entrySet().forEach { (key, jsonElement) ->
            when (key) {
                "checked" -> checked = jsonElement.getAsBooleanOrNull()
                "enabled" -> enabled = jsonElement.getAsBooleanOrNull()
                "style" -> style = jsonElement.getAsStringOrNull()?.let { DcoCheckboxStyle.valueOf(it) }
            }
        }
        Checkbox(
            checked = checked,
            enabled = enabled,
            style = style
        )
    }
}
