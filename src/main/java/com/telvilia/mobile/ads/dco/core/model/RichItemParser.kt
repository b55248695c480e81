/*
 * Builds one typed rich-text item from a JSON object that holds a type tag, an optional alignment
 * and a value. The type string picks which of the four injected parsers reads the value. The class
 * of the parsed value then picks the RichItem wrapper. An unknown type, a missing value, or a
 * value that its parser rejects all give null for the whole item.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.ui.model.DcoGravity
import com.telvilia.mobile.ads.dco.ui.rich.model.ContainerRichItem
import com.telvilia.mobile.ads.dco.ui.rich.model.ImageRichItem
import com.telvilia.mobile.ads.dco.ui.rich.model.RichItem
import com.telvilia.mobile.ads.dco.ui.rich.model.SpacingRichItem
import com.telvilia.mobile.ads.dco.ui.rich.model.TextRichItem
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.telvilia.mobile.ads.dco.util.getAsStringOrNull
import com.google.gson.JsonElement

class RichItemParser(
    private val textItemParser: TextItemParser,
    private val imageParser: ImageParser,
    private val spacingParser: SpacingParser,
    private val containerParser: ContainerParser,
    private val gravityParser: DcoGravityParser,
) : Parser<RichItem<*>> {

    override fun onAction(jsonElement: JsonElement): RichItem<*>? {
        return getAsJsonObjectOrNull(jsonElement)?.run {
            // The type must already be set when the value entry is reached, because the value
            // branch reads type at that moment and does not look at it again.
            var type: String? = null
            var gravity: DcoGravity? = null
            var value: Any? = null
            // Entries are visited in the object's stored order. If "value" comes before "type", it
            // is parsed with type still null, falls into the else branch, and the item comes out
            // null.
            for ((key, jsonElement) in entrySet()) {
                when (key) {
                    "type" -> {
                        type = getAsStringOrNull(jsonElement)
                    }
                    "align" -> {
                        // Alignment is parsed for every type, but only the image wrapper keeps it.
                        gravity = gravityParser.onAction(jsonElement)
                    }
                    "value" -> {
                        value = when (type) {
                            "TEXT" -> {
                                textItemParser.onAction(jsonElement)
                            }
                            "IMAGE" -> {
                                imageParser.onAction(jsonElement)
                            }
                            "SPACING" -> {
                                spacingParser.onAction(jsonElement)
                            }
                            "CONTAINER" -> {
                                containerParser.onAction(jsonElement)
                            }
                            else -> null
                        }
                    }
                }
            }
            // The wrapper is chosen by the class of the parsed value, not by the type string; type
            // is copied into the wrapper as given.
            when (value) {
                is TextItem -> {
                    TextRichItem(type = type, value = value)
                }
                is Image -> {
                    ImageRichItem(type = type, value = value, align = gravity)
                }
                is Spacing -> {
                    SpacingRichItem(type = type, value = value)
                }
                is Container -> {
                    ContainerRichItem(type = type, value = value)
                }
                else -> null
            }
        }
    }
}
