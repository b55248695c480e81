/*
 * Two view helpers: formatCount groups digits using Korean number formatting, and showIfNotNull
 * sets visibility by null and returns its argument.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.view.View
import java.text.NumberFormat
import java.util.Locale

fun Number?.formatCount(): String =
    NumberFormat.getNumberInstance(Locale.KOREA).format(this) ?: ""

fun View.showIfNotNull(data: Any?): Any? = data.apply {
    visibility = if (data == null) View.GONE else View.VISIBLE
}
