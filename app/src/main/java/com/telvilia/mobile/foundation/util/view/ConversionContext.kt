/*
 * Turns dp numbers into whole pixels using the held context; without one, it just truncates them.
 */
package com.telvilia.mobile.foundation.util.view

import android.content.Context

class ConversionContext(private val context: Context?) {
    fun Number.px(): Int = if (context != null) convertToPixels(context, this) else toInt()

    fun toPixels(value: Number): Int = value.px()
}
