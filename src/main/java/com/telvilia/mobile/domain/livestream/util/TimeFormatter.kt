/*
 * Turns millisecond values into display strings: colon-separated clock forms padded by the shared
 * appendTimeUnit helper, a relative "time ago" phrase picked by binary search over unit bounds,
 * and a minutes-and-seconds phrase with unit labels from the ResourceWrapper module. thresholds
 * must stay sorted and exactly one entry shorter than unitResIds.
 */
package com.telvilia.mobile.domain.livestream.util

import android.text.format.DateUtils
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.date.DateUtil
import kotlin.math.floor
import kotlin.math.round

object TimeFormatter {
    const val MILLIS_OF_SECOND = 1000L
    const val MILLIS_OF_MINUTES = MILLIS_OF_SECOND * 60L
    const val MILLIS_OF_HOUR = MILLIS_OF_MINUTES * 60L
    const val SECONDS_OF_MINUTE = 60
    const val SECONDS_OF_HOUR = SECONDS_OF_MINUTE * 60

    fun formatDuration(
        durationMillis: Long,
        roundUp: Boolean = false,
        preserveFullTimeFormat: Boolean = false
    ): String {
        val secondsFloat = durationMillis / 1000F
        // round sends ties to the even integer, so 1600 ms gives 2 and 2500 ms gives 2; without
        // roundUp the fraction is dropped.
        val seconds = if (roundUp) round(secondsFloat).toInt() else floor(secondsFloat).toInt()

        val hours = seconds / SECONDS_OF_HOUR

        val remainSeconds = seconds % SECONDS_OF_HOUR

        val minutes = remainSeconds / SECONDS_OF_MINUTE
        val remainMinutes = remainSeconds % SECONDS_OF_MINUTE

        val formatBuilder = StringBuilder()

        // remainMinutes holds leftover seconds. With 3,725,000 ms: 3725 s, hours 1, minutes 2,
        // seconds 5, giving "01:02:05" by default and "1:2:05" when preserveFullTimeFormat is
        // true. Hours appear only when nonzero.
        with(formatBuilder) {
            if (hours > 0) {
                appendTimeUnit(hours, ":", preserveFullTimeFormat.not())
            }
            appendTimeUnit(minutes, ":", preserveFullTimeFormat.not())
            appendTimeUnit(remainMinutes, "", true)
        }

        return formatBuilder.toString()
    }

    // Upper bounds in milliseconds for each unit in unitResIds, the last unit has no bound
    private val thresholds = listOf(
        MILLIS_OF_MINUTES, MILLIS_OF_HOUR, DateUtils.DAY_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, 30 * DateUtils.DAY_IN_MILLIS
    )

    private val unitResIds = listOf(
        R.string.time_ago_now, R.string.time_ago_minutes,
        R.string.time_ago_hours, R.string.time_ago_days, R.string.time_ago_weeks, R.string.time_ago_months
    )

    fun formatTimeAgo(diff: Long): String {
        // An exact match on a bound already counts as the next unit
        var idx = thresholds.binarySearch(diff)
        // A miss returns -(insertion point)-1, so this recovers the insertion point: 90,000 gives
        // 1 (minutes), and an exact 60,000 at index 0 also moves to 1. Negative or sub-minute
        // diffs give 0.
        idx = if (idx >= 0) idx + 1 else -idx - 1
        return if (idx < unitResIds.size) {
            val unitRes = unitResIds[idx]
            if (idx > 0) {
                // The count divides by the previous bound, so 7,200,000 ms is 2 hours, and index 5
                // divides by the 30-day bound.
                unitRes.getLocalizedString((diff / thresholds[idx - 1]))
            } else {
                unitRes.getLocalizedString()
            }
        } else {
            "$diff"
        }
    }

    fun formatMinutesSeconds(millisecond: Long, format: String?): String {
        val dateVO = DateUtil.toDateVO(millisecond / MILLIS_OF_SECOND)
        val resource = ModuleManager.requireModule<ResourceWrapper>(CommonModule.RESOURCE_WRAPPER)
        val timeBuilder = StringBuilder()
        // Hours from the date value fold into minutes, and a zero part is left out, so zero yields
        // an empty string.
        val totalMinutes = (if (dateVO.hours > 0) dateVO.hours else 0) * 60 + dateVO.minutes
        timeBuilder.append(if (totalMinutes > 0) "$totalMinutes${resource.getString(R.string.sdp_common_time_unit_minute)}" else "")
        timeBuilder.append(if (dateVO.seconds > 0) "${dateVO.seconds}${resource.getString(R.string.sdp_common_time_unit_second)}" else "")
        return if (StringUtil.isEmpty(format)) timeBuilder.toString() else String.format(format!!, timeBuilder.toString())
    }

    fun formatMinuteSecond(milliSecond: Long): CharSequence {
        // Minutes cap at 999 and seconds truncate: 125,400 ms gives "2:05".
        val minute = (milliSecond / MILLIS_OF_MINUTES).coerceAtMost(999)
        val second = (milliSecond % MILLIS_OF_MINUTES) / MILLIS_OF_SECOND
        return "$minute:" + if (second < 10 && second > -1) "0$second" else second.toString()
    }

    fun formatHourMinuteSecond(milliSecond: Long): CharSequence {
        val builder = StringBuilder()
        // Adding 500 rounds half up: 1,500 ms becomes 2 s. Hours always appear and every field is
        // padded.
        val totalSec = ((milliSecond + 500) / MILLIS_OF_SECOND).toInt()
        val hour = totalSec / SECONDS_OF_HOUR

        val restSec = totalSec % SECONDS_OF_HOUR

        val minute = restSec / SECONDS_OF_MINUTE
        val second = restSec % SECONDS_OF_MINUTE

        with(builder) {
            appendTimeUnit(hour, ":", true)
            appendTimeUnit(minute, ":", true)
            appendTimeUnit(second, "", true)
        }
        return builder
    }

    /**
     * Only values below 10 are padded to two digits, so negatives and values of 100 or more print
     * as they are; an empty divider adds nothing.
     */
    private fun StringBuilder.appendTimeUnit(
        timeUnit: Int,
        unitDivider: String = ":",
        addExtraZero: Boolean = true
    ) {
        if (addExtraZero && timeUnit < 10) {
            append('0')
        }
        append(timeUnit)
        if (unitDivider.isNotEmpty()) {
            append(unitDivider)
        }
    }
}
