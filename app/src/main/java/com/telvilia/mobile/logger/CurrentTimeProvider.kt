/*
 * Formats the current moment as a local date and time with milliseconds and a numeric zone offset,
 * such as a "+0900" suffix. One SimpleDateFormat is built on first use with the given locale and
 * zone, and every later call reuses it.
 */
package com.telvilia.mobile.logger

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CurrentTimeProvider(
    private val locale: Locale = Locale.KOREA,
    private val timeZone: TimeZone? = null
) {

    private val formatter: SimpleDateFormat by lazy { createFormatter() }

    private fun createFormatter() : SimpleDateFormat {
        return SimpleDateFormat(FORMAT, locale).apply {
            // With no zone supplied, the formatter keeps the JVM default zone it was created with.
            this@CurrentTimeProvider.timeZone?.let {
                this.timeZone = it
            }
        }
    }

    /**
     * SimpleDateFormat is not thread-safe, so the shared formatter is only used while holding this
     * object's lock.
     */
    @Synchronized
    fun formatNow(): String = formatter.format(Date())

    private companion object {
        private const val FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    }
}
