/*
 * Returns the current time in milliseconds as read from the calendar data source, adding no logic
 * of its own.
 */
package com.telvilia.mobile.domain.home.data.repository

import com.telvilia.mobile.domain.home.data.datasource.CalendarDataSource

class CurrentTimeRepositoryImpl(
    private val calendarDataSource: CalendarDataSource
) : CurrentTimeRepository {
    override fun getCurrentTimeInMillis(): Long =
        calendarDataSource.getCurrentTimeInMillis()
}
