/*
 * Blends two ARGB colors channel by channel and parses color strings with a fallback, as a
 * top-level function and a String extension.
 */
package com.telvilia.mobile.foundation.util

import android.graphics.Color

fun blendColors(color1: Int, color2: Int, ratio: Float): Int {
    // ratio weights color1, e.g. ratio 0.25 with red channels 200 and 100 gives 50 + 75 = 125, and
    // toInt truncates any fraction.
    val inverseRatio = 1f - ratio
    val a = Color.alpha(color1) * ratio + Color.alpha(color2) * inverseRatio
    val r = Color.red(color1) * ratio + Color.red(color2) * inverseRatio
    val g = Color.green(color1) * ratio + Color.green(color2) * inverseRatio
    val b = Color.blue(color1) * ratio + Color.blue(color2) * inverseRatio
    return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
}

fun parseColorOrDefault(
    color: String,
    defaultColor: String = "#ffffff",
): Int {
    return try {
        Color.parseColor(color)
    } catch (e: Exception) {
        Color.parseColor(defaultColor)
    }
}

@JvmName("parseColorOrDefaultOf")
fun String.parseColorOrDefault(defaultColor: String = "#ffffff"): Int = parseColorOrDefault(this, defaultColor)
