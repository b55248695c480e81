/*
 * Converts dp values to screen pixels by the context's display density, as Int or Float.
 * Conversion goes through convertToPixels or convertToFloatPixels, which call
 * TypedValue.applyDimension. In the Int paths, a null receiver or context returns the dp number
 * truncated. In either form, a thrown conversion falls back to the raw dp.
 */
@file:JvmName("DpKt")

package com.telvilia.mobile.foundation.util.view

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

fun Number.toPixels(context: Context?): Int {
    return if (context != null) {
        convertToPixels(context, this)
    } else {
        this.toInt()
    }
}

/**
 * Unlike the Int form, this does not screen out a null context. It passes the context straight on
 * to applyDimension.
 */
fun Number.toFloatPixels(context: Context?): Float {
    return convertToFloatPixels(context, this)
}

fun convertToPixels(context: Context?, dp: Number): Int {
    return try {
        val dpValue = dp.toFloat()
        val pixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            context?.resources?.displayMetrics
        )
        // toInt truncates toward zero: 1.5 dp at density 2.75 gives 4.125, and so 4 px.
        pixels.toInt()
    } catch (e: Exception) {
        // Any exception yields the dp number unconverted, truncated to Int.
        dp.toInt()
    }
}

// View Extensions
fun View?.toPixels(dp: Number): Int {
    return this?.context?.let { ctx ->
        convertToPixels(ctx, dp)
    } ?: dp.toInt()
}

fun Fragment?.toPixels(dp: Number): Int {
    return this?.context?.let { ctx ->
        convertToPixels(ctx, dp)
    } ?: dp.toInt()
}

fun RecyclerView.ViewHolder.toPixels(dp: Number): Int {
    return convertToPixels(getItemContext(), dp)
}

// Float 반환 버전
fun convertToFloatPixels(context: Context?, dp: Number): Float {
    return try {
        val dpValue = dp.toFloat()
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            context?.resources?.displayMetrics
        )
    } catch (e: Exception) {
        dp.toFloat()
    }
}

fun View?.toFloatPixels(dp: Number): Float {
    return convertToFloatPixels(this?.context, dp)
}

fun Fragment?.toFloatPixels(dp: Number): Float {
    return convertToFloatPixels(this?.context, dp)
}

fun RecyclerView.ViewHolder.toFloatPixels(dp: Number): Float {
    return convertToFloatPixels(getItemContext(), dp)
}

/**
 * The Dp.x(...) form that callers in Kotlin and Java use; it hands on to the functions above.
 */
object Dp {
    /**
     * This calls the conversion directly, so a null context reaches applyDimension. In toPixels it
     * would be truncated first.
     */
    @JvmStatic
    fun toPx(dp: Number, context: Context?): Int = convertToPixels(context, dp)

    @JvmStatic
    fun toPixels(dp: Number, context: Context?): Int = dp.toPixels(context)

    @JvmStatic
    fun viewToPixels(view: View?, dp: Number): Int = view.toPixels(dp)

    @JvmStatic
    fun fragmentToPixels(fragment: Fragment?, dp: Number): Int = fragment.toPixels(dp)

    /**
     * This routes through the Number extension, which truncates the input for a null context
     * before any conversion.
     */
    @JvmStatic
    fun convertToPixels(context: Context?, dp: Number): Int = dp.toPixels(context)

    @JvmStatic
    fun toFloatPixels(dp: Number, context: Context?): Float = dp.toFloatPixels(context)

    @JvmStatic
    fun convertToFloatPixels(context: Context?, dp: Number): Float = dp.toFloatPixels(context)
}
