/*
 * Extensions for ARGB color ints and ColorStateList lookups. The alpha helpers rewrite the top
 * byte of a color, and the lookup helpers resolve a state list against a drawable state, falling
 * back to a default or 0.
 */
package com.telvilia.mobile.rds.parts.util

import android.content.res.ColorStateList
import android.view.View

/**
 * Only colors whose alpha byte is 0xFF fall in this signed range (-16777216 to -1), so translucent
 * colors are returned unchanged.
 */
fun Int.applyAlphaIfOpaque(alpha: Float): Int =
    if (this >= 0xFF000000.toInt() && this <= 0xFFFFFFFF.toInt()) {
        withAlpha(this, alpha)
    } else {
        this
    }

fun toColorStateList(vararg mapping: Pair<IntArray, Int>): ColorStateList {
    // States and colors are kept in pairs and in order, and ColorStateList uses the first state
    // set that matches, so specific states must come before general ones.
    val (states, colors) = mapping.unzip()
    return ColorStateList(states.toTypedArray(), colors.toIntArray())
}

/**
 * Alpha is multiplied by 255 and truncated into the top byte, so 0.5 gives 0x7F.
 */
fun withAlpha(color: Int, alpha: Float): Int =
    color and 0x00FFFFFF or ((255f * alpha).toInt() shl 24)

fun ColorStateList?.getColorOrDefault(drawableState: IntArray, default: Int = 0): Int =
    this?.getColorForState(drawableState, default) ?: default

fun View?.getColorForViewState(colorStateList: ColorStateList?) =
    this?.let { colorStateList?.getColorForState(it.drawableState, 0) } ?: 0

@JvmName("getColorForViewStateOf")
fun getColorForViewState(view: View?, colorStateList: ColorStateList?) = view.getColorForViewState(colorStateList)
