/*
 * Formats the current moment as local time with milliseconds and a zone offset. The getter is
 * synchronized because the single SimpleDateFormat is shared and is not thread-safe.
 */
package com.telvilia.mobile.klogger

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class CurrentTimeProvider {
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.KOREA)

    @get:Synchronized
    val currentTime: String
        get() = dateFormat.format(Date())
}
