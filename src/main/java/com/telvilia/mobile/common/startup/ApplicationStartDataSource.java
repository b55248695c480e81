/*
 * Extends BaseSharedPreference with a counter that getDailyStartCountInLoginStatus reads and
 * incrementDailyStartCountInLoginStatus bumps.
 */
package com.telvilia.mobile.common.startup;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPreference;

public interface ApplicationStartDataSource extends BaseSharedPreference {
    int getDailyStartCountInLoginStatus();

    void incrementDailyStartCountInLoginStatus();
}
