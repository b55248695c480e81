/*
 * Second names for the dp, px and sp conversions, each checking the context first, plus a
 * ViewHolder context lookup.
 */
package com.telvilia.mobile.foundation.util.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

fun Number.dpToPixels(context: Context?): Int {
    return if (context != null) {
        convertToPixels(context, this)
    } else {
        this.toInt()
    }
}

fun Number.pxToDp(context: Context?): Int {
    return if (context != null) {
        convertToDp(context, this)
    } else {
        this.toInt()
    }
}

fun Number.spToPixels(context: Context?): Int {
    return if (context != null) {
        convertToSpPixels(context, this)
    } else {
        this.toInt()
    }
}

/**
 * Null-safe on the holder, unlike getItemContext.
 */
fun RecyclerView.ViewHolder?.getHolderContext(): Context? {
    return this?.itemView?.context
}
