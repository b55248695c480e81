/*
 * Checks and converts timestamps in the yyyy-MM-dd'T'HH:mm:ss.SSS pattern using the selected
 * region's locale; each method builds its own SimpleDateFormat per call, so no formatter is shared
 * between threads.
 */
package com.telvilia.mobile.common.i18n.timezone

import com.telvilia.mobile.i18n.region.Region
import com.telvilia.mobile.i18n.timezone.TimezoneBehavior
import java.text.ParseException
import java.text.SimpleDateFormat

class ECommerceTimezoneBehaviorImpl(
    private val selectedRegion: Region
) : TimezoneBehavior {
    companion object {
        const val TIMESTAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS"
        const val INVALID_TIMESTAMP_MILL_SECOND = -1L
    }

    override fun checkIso8601TimestampFormat(timestamp: String?): Boolean {
        val dateFormat = SimpleDateFormat(TIMESTAMP_FORMAT, selectedRegion.getRegionLocale())

        // Null or empty input is rejected before any parsing is tried.
        if(timestamp.isNullOrEmpty()) return false

        return try {
            dateFormat.parse(timestamp)
            true
        } catch (e: ParseException) {
            false
        }
    }

    /**
     * The pattern has no zone field, so the text is read in the formatter's default time zone; a
     * string missing the .SSS fraction throws ParseException and yields -1.
     */
    override fun getTimeInMillsFromTimezoneTimestamp(timestamp: String?): Long {
        val dateFormat = SimpleDateFormat(TIMESTAMP_FORMAT, selectedRegion.getRegionLocale())

        if(timestamp.isNullOrEmpty()) return -1L

        try {
            val date = dateFormat.parse(timestamp)
            return date.time
        } catch (e: ParseException) {
            return INVALID_TIMESTAMP_MILL_SECOND
        }
    }
}
