/*
 * Returns the millisecond time held by the injected Calendar, which stays fixed unless that
 * calendar is set again.
 */
package com.telvilia.mobile.domain.home.data.datasource

import java.util.Calendar

class CalendarDataSourceImplNew(private val calendar: Calendar) : CalendarDataSource {
    override fun getCurrentTimeInMillis(): Long {
        return calendar.timeInMillis
    }
}
