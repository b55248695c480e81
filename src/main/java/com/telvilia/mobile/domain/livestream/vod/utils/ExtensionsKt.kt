/*
 * Small helpers for LiveData updates, bounds-checked list access and dp-to-pixel conversion. The
 * LiveData setters skip the update when the new value equals the current one, so observers are not
 * notified of repeats.
 */
package com.telvilia.mobile.domain.livestream.vod.utils

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.MutableLiveData

inline fun <reified T> MutableLiveData<T>.setValueIfChanged(data: T?) {
    if (value != data) {
        value = data
    }
}

inline fun <reified T> MutableLiveData<T>.postValueIfChanged(data: T?) {
    if (value != data) {
        postValue(data)
    }
}

fun MutableLiveData<Int>.incrementValue() {
    value = (value ?: 0) + 1
}

/**
 * Returns null for a null list or for an index outside 0 until size, such as -1 or size itself.
 */
fun <T> List<T>?.getOrNull(index: Int): T? {
    return if ((this != null) && (0 <= index) && (index < size)) {
        this[index]
    } else {
        null
    }
}

fun dpToPx(context: Context?, dp: Number): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        context?.resources?.displayMetrics
    ).toInt()
}

fun Number.numberToPx(context: Context?): Int {
    // Without a context the dp value comes back unscaled and truncated, so 2.9 becomes 2.
    return if (context != null) dpToPx(context, this) else toInt()
}

fun viewDpToPx(view: View?, dp: Number): Int {
    return view?.context?.let { dpToPx(it, dp) } ?: dp.toInt()
}
