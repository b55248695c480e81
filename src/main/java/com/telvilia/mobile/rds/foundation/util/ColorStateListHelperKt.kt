/*
 * Builds ColorStateLists from state arrays mapped to theme color tokens, and packs state
 * attributes into arrays without zeros.
 */
package com.telvilia.mobile.rds.foundation.util

import android.content.res.ColorStateList
import com.telvilia.mobile.platform.rds.token.foundation.getColorOrDefault
import com.telvilia.mobile.platform.rds.token.foundation.Themeable
import com.telvilia.mobile.platform.rds.token.key.ColorToken

fun Themeable.toColorStateList(stateColors: Map<IntArray, ColorToken>): ColorStateList {
    // Keys and values come from the same map, so state i pairs with color i. IntArray keys compare
    // by identity.
    val stateMap = stateColors.keys.toTypedArray()
    val colorMap = stateColors.values
        .map { colorToken -> this.getColorOrDefault(colorToken) }
        .toIntArray()

    return ColorStateList(stateMap, colorMap)
}

internal fun toAttributeArray(vararg colorState: ColorState): IntArray {
    return colorState
        .filter { it.attr != 0 }
        .map { it.attr }
        .toIntArray()
}
