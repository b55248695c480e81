/*
 * Turns a JSON object into a Container by walking its entries once and handing each known key to
 * the matching sub-parser given in the constructor. Rich items are the exception: they go to the
 * shared PropertyParsers.richItemParser. Keys the code doesn't know are ignored, and any field
 * whose key is missing stays null.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.ui.rich.model.RichItem
import com.telvilia.mobile.ads.dco.util.getAsJsonArrayOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.google.gson.JsonElement

internal class ContainerParser(
    private val rectParser: RectParser,
    private val dcoColorParser: DcoColorParser,
    private val borderParser: BorderParser,
    private val cornerRadiusParser: CornerRadiusParser
) : Parser<Container> {
    override fun onAction(jsonElement: JsonElement): Container? {
        // Any JSON object, even an empty one, yields a Container; only input that
        // getAsJsonObjectOrNull rejects gives null.
        jsonElement.getAsJsonObjectOrNull()?.let { jsonObject ->
            var padding: Rect? = null
            var backgroundColor: DcoColor? = null
            var border: Border? = null
            var cornerRadius: CornerRadius? = null
            var richItems: ArrayList<RichItem<*>>? = null

            jsonObject.entrySet().forEach { (key, value) ->
                when (key) {
                    PaddingKey -> {
                        // When the value isn't accepted as an object, return@forEach skips just
                        // this entry, so padding keeps its previous value and the rest of the
                        // parse goes on; the other object-valued keys below behave the same way.
                        padding = rectParser.onAction(value.getAsJsonObjectOrNull() ?: return@forEach)
                    }

                    BackgroundColorKey -> {
                        backgroundColor =
                            dcoColorParser.onAction(value.getAsJsonObjectOrNull() ?: return@forEach)
                    }

                    BorderKey -> {
                        border = borderParser.onAction(value.getAsJsonObjectOrNull() ?: return@forEach)
                    }

                    CornerRadiusKey -> {
                        cornerRadius =
                            cornerRadiusParser.onAction(value.getAsJsonObjectOrNull() ?: return@forEach)
                    }

                    RichItemKey -> {
                        // If getAsJsonArrayOrNull yields null, richItems becomes null; items the
                        // rich item parser returns null for are dropped, so an array of three with
                        // one rejected item gives a list of two.
                        richItems = value.getAsJsonArrayOrNull()?.map {
                            PropertyParsers.richItemParser.onAction(it)
                        }?.filterNotNullTo(ArrayList())
                    }

                    else -> Unit
                }
            }

            return Container(
                padding = padding,
                backgroundColor = backgroundColor,
                border = border,
                cornerRadius = cornerRadius,
                richItems = richItems
            )
        }

        return null
    }

    companion object {
        private const val PaddingKey: String = "padding"
        private const val BackgroundColorKey: String = "backgroundColor"
        private const val BorderKey: String = "border"
        private const val CornerRadiusKey: String = "cornerRadius"
        private const val RichItemKey: String = "richItems"
    }
}
