/*
 * Small Kotlin extensions: LiveData setters that skip equal values so observers only fire on real
 * changes, a bounds-checked list lookup, null-tolerant view visibility toggles, and a dp-to-pixel
 * conversion.
 */
package com.telvilia.mobile.livestream.media.framework.utils

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.change(value: T) {
    if (this.value != value) {
        this.value = value
    }
}

fun MutableLiveData<Boolean>.isTrue(): Boolean {
    return this.value == true
}

fun MutableLiveData<Int>.increment() {
    this.value = (this.value ?: 0) + 1
}

fun <T> List<T>?.getOrNull(index: Int): T? {
    this ?: return null
    return if (index in this.indices) {
        this[index]
    } else {
        null
    }
}

fun View?.hide() {
    this?.let {
        if (it.visibility != View.GONE) {
            it.visibility = View.GONE
        }
    }
}

fun View?.show() {
    this?.let {
        if (it.visibility != View.VISIBLE) {
            it.visibility = View.VISIBLE
        }
    }
}

/**
 * Without a context the number is only truncated; with one, the pixel result is truncated too,
 * e.g. 10 dp at density 2.75 gives 27.5, returned as 27.
 */
fun Number.dpToPx(context: Context?): Int {
    return context?.dpToPixels(this) ?: this.toInt()
}

fun Context?.dpToPixels(dp: Number): Int {

    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        this?.resources?.displayMetrics).toInt()
}
