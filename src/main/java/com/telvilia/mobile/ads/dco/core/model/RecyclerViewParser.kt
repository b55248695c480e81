/*
 * Turns a JSON object that describes a list layout into a RecyclerView model, and returns null
 * when the element is not an object. Each key it knows overwrites a local default and other keys
 * are skipped. The nested divider object goes to the injected DividerParser, and then all values
 * are passed to the RecyclerView constructor.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.util.floatOrZero
import com.telvilia.mobile.ads.dco.util.getAsBooleanOrNull
import com.telvilia.mobile.ads.dco.util.getAsFloatOrNull
import com.telvilia.mobile.ads.dco.util.getAsIntOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.telvilia.mobile.ads.dco.util.getAsStringOrNull
import com.google.gson.JsonElement

class RecyclerViewParser(private val dividerParser: DividerParser) : Parser<RecyclerView> {

    override fun onAction(jsonElement: JsonElement): RecyclerView? {
        return getAsJsonObjectOrNull(jsonElement)?.run {
            // These are the values used when a key is absent: one line, three columns, zero
            // spacing and padding, pagination off, and no subtype or divider.
            var line = 1
            var column = 3
            var itemSpacing = 0F
            var lineSpacing = 0F
            var horizontalPadding = 0F
            var pagination = false
            var subType: String? = null
            var divider: Divider? = null
            // No case reads another key's value, so the keys may come in any order.
            for ((key, jsonElement) in entrySet()) {
                when (key) {
                    "subType" -> {
                        subType = getAsStringOrNull(jsonElement)
                    }
                    "itemSpacing" -> {
                        itemSpacing = getAsFloatOrNull(jsonElement).floatOrZero
                    }
                    "lineSpacing" -> {
                        lineSpacing = getAsFloatOrNull(jsonElement).floatOrZero
                    }
                    "horizontalPadding" -> {
                        horizontalPadding = getAsFloatOrNull(jsonElement).floatOrZero
                    }
                    "pagination" -> {
                        pagination = getAsBooleanOrNull(jsonElement) ?: false
                    }
                    "divider" -> {
                        // If the divider is not a JSON object, or the divider parser returns null
                        // for it, divider stays null and the list is still built.
                        divider = getAsJsonObjectOrNull(jsonElement)?.let {
                            dividerParser.onAction(it)
                        }
                    }
                    "line" -> {
                        // When getAsIntOrNull gives null, the current count is kept instead of
                        // being cleared, so a missing or unreadable line stays at 1.
                        line = getAsIntOrNull(jsonElement) ?: line
                    }
                    "column" -> {
                        // Column follows the same rule as line, so an unreadable value leaves it
                        // at its default of 3.
                        column = getAsIntOrNull(jsonElement) ?: column
                    }
                }
            }
            RecyclerView(
                line = line,
                column = column,
                itemSpacing = itemSpacing,
                lineSpacing = lineSpacing,
                horizontalPadding = horizontalPadding,
                pagination = pagination,
                subType = subType,
                divider = divider
            )
        }
    }
}
