/*
 * Turns a JSON object into an ImageItem by walking its entries and picking out the path, ttiKey
 * and duration keys; input not read as an object yields null, and unknown keys are ignored.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.util.getAsFloatOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.telvilia.mobile.ads.dco.util.getAsStringOrNull
import com.google.gson.JsonElement

class ImageItemParser : Parser<ImageItem> {
    override fun onAction(jsonElement: JsonElement): ImageItem? {
        var path: String?
        var ttiKey: String?
        var duration: Float?
        return jsonElement.getAsJsonObjectOrNull()?.let { json ->
            path = null
            ttiKey = null
            duration = null
            json.entrySet().forEach { entry ->
                when (entry.key) {
                    "path" -> path = entry.value.getAsStringOrNull()
                    "ttiKey" -> ttiKey = entry.value.getAsStringOrNull()
                    "duration" -> duration = entry.value.getAsFloatOrNull()
                }
            }
            ImageItem(path = path, ttiKey = ttiKey, duration = duration)
        }
    }
}
