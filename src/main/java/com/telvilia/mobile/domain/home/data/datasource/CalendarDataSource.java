/*
 * Puts reading the current time in epoch milliseconds behind an interface, so callers do not call
 * Calendar themselves.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.foundation.arch.DataSource;

public interface CalendarDataSource extends DataSource {
    long getCurrentTimeInMillis();
}
