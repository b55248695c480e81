package com.telvilia.mobile.common.util.file

import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.common.wrapper.EngModeWrapper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The wall clock, or the time that eng mode has set in its wrapper (anything but
 * [EngModeWrapper.TIME_UNSET]) when one is given.
 */
class SettableCurrentTimeProvider @JvmOverloads constructor(
    private val engModeWrapper: EngModeWrapper? = null
) : CurrentTimeProvider {

    override fun getCurrentTimeMillis(): Long {
        val settledTime = engModeWrapper?.timeMillis ?: EngModeWrapper.TIME_UNSET
        return if (settledTime != EngModeWrapper.TIME_UNSET) settledTime else System.currentTimeMillis()
    }

    override fun getElapsedRealtime(): Long = SystemClockProvider.elapsedRealtime()

    override fun formatTimeInISO8601(timeMillis: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).format(Date(timeMillis))

    /** Local midnight at the start of the day after [getCurrentTimeMillis]. */
    override fun getStartOfTomorrowInMillis(): Long = Calendar.getInstance().apply {
        timeInMillis = currentTimeMillis
        add(Calendar.DAY_OF_YEAR, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
