/*
 * Formats epoch milliseconds with a pattern in UTC, so a duration like 90000 with mm:ss prints
 * 01:30.
 */
package com.telvilia.mobile.foundation.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Long.formatUtcTimer(pattern: String?): String {
    val tz = TimeZone.getTimeZone("UTC")
    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
    sdf.timeZone = tz

    return sdf.format(Date(this))
}
