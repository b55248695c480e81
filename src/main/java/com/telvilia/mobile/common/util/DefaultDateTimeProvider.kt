/*
 * Formats the current date as yyyy-MM-dd in the default locale and time zone. The date source can
 * be replaced through the constructor.
 */
package com.telvilia.mobile.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DefaultDateTimeProvider(private val dateProvider: () -> Date = { Date() }) : DateTimeProvider {
    // Builds a fresh SimpleDateFormat on each call, so no formatter is shared between callers.
    override fun getCurrentDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).also {
        it.timeZone = TimeZone.getDefault()
    }.format(dateProvider.invoke())
}
