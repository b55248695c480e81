/*
 * Converts sp to pixels, which follow the user's font size as well as density, and truncates the
 * result. Without a context, or when the conversion fails, the sp value comes back as is.
 */
@file:JvmName("Sp")

package com.telvilia.mobile.foundation.util.view

import android.content.Context
import android.util.TypedValue

fun Number.toSpPixels(context: Context?): Int {
    return if (context != null) {
        convertToSpPixels(context, this)
    } else {
        this.toInt()
    }
}

fun convertToSpPixels(context: Context?, sp: Number): Int {
    return try {
        val spValue = sp.toFloat()
        val pixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            spValue,
            context?.resources?.displayMetrics
        )
        pixels.toInt()
    } catch (e: Exception) {
        sp.toInt()
    }
}
