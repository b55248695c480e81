/*
 * Maps a JSON string to the DcoGravity constant with the same name through valueOf. Non-string
 * input gives null, and a name with no match throws.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.ui.model.DcoGravity
import com.telvilia.mobile.ads.dco.util.getAsStringOrNull
import com.google.gson.JsonElement

class DcoGravityParser : Parser<DcoGravity> {
    override fun onAction(jsonElement: JsonElement): DcoGravity? {
        return jsonElement.getAsStringOrNull()?.let { targetValue ->
            DcoGravity.valueOf(targetValue)
        }
    }
}
