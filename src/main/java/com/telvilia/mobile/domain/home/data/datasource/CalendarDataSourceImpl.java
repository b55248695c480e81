/*
 * Reads the current time through a new Calendar instance; getTimeInMillis gives epoch
 * milliseconds, which do not depend on the default time zone.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import java.util.Calendar;

public final class CalendarDataSourceImpl implements CalendarDataSource {
    @Override
    public long getCurrentTimeInMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }
}
