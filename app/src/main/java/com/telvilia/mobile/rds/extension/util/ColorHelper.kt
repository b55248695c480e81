package com.telvilia.mobile.rds.extension.util

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.ColorInt

/** Parses [this] as a color, returning `null` on failure. Internal -- do not use. */
internal fun String.parseColorOrNull(): Int? {
    // Returns null for an empty string. A blank string trims to empty and fails parsing instead.
    if (isEmpty()) return null

    return try {
        // Surrounding whitespace is ignored, so " #FF0000 " parses. Unsupported formats throw and
        // come back as null.
        Color.parseColor(this.trim())
    } catch (e: IllegalArgumentException) {
        null
    }
}

/** Creates a [ColorStateList] for [this] color. Internal -- do not use. */
internal inline val @receiver:ColorInt Int.toColorStateList: ColorStateList
    get() = ColorStateList.valueOf(this)

/** The argument form of [parseColorOrNull] that several callers use. Internal -- do not use. */
@JvmName("parseColorOrNullOf")
internal fun parseColorOrNull(color: String): Int? = color.parseColorOrNull()

/** The function form of [toColorStateList] that several callers use. Internal -- do not use. */
internal fun toColorStateList(@ColorInt color: Int): ColorStateList = color.toColorStateList
