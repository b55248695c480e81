/*
 * Converts pixels back to dp by dividing by densityDpi / 160, either truncating or rounding, and a
 * Px object serves static callers. Without a context the density is taken as 1, so pixels come
 * back unchanged.
 */
@file:JvmName("PxKt")

package com.telvilia.mobile.foundation.util.view

import android.content.Context
import android.view.View
import kotlin.math.roundToInt

fun Number.toDp(context: Context?): Int {
    return if (context != null) {
        convertToDp(context, this)
    } else {
        this.toInt()
    }
}

fun Number.toDpRounded(context: Context?): Int {
    return if (context != null) {
        convertToDpRounded(context, this)
    } else {
        this.toInt()
    }
}

fun convertToDp(context: Context?, px: Number): Int {
    return try {
        val pxValue = px.toFloat()
        // At 480 dpi the divisor is 3.0, so 101px gives 33.67, which truncates to 33.
        val density = context?.resources?.displayMetrics?.densityDpi?.toFloat()?.div(160)
            ?: 1f
        (pxValue / density).toInt()
    } catch (e: Exception) {
        px.toInt()
    }
}

// View Extension
fun View?.toDp(px: Number): Int {
    return this?.context?.let { ctx ->
        convertToDp(ctx, px)
    } ?: px.toInt()
}

// 옵션: 반올림 버전
fun convertToDpRounded(context: Context?, px: Number): Int {
    val pxValue = px.toFloat()
    val density = context?.resources?.displayMetrics?.densityDpi?.toFloat()?.div(160) ?: 1f
    return (pxValue / density).roundToInt()
}

/**
 * The Px.x(...) form that callers write; it hands on to the functions above.
 */
object Px {
    @JvmStatic
    fun toDpRounded(px: Number, context: Context?): Int = px.toDpRounded(context)
}
