/*
 * Persists the single last-shown banner record as one string under a fixed key; reading returns ""
 * when nothing is stored, and each write replaces the previous record.
 */
package com.telvilia.mobile.domain.notification.localnotify;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref;

public class LocalNotifySharedPref extends BaseSharedPref {
    public static final String LOCAL_NOTIFY_DATA = "LOCAL_NOTIFY_DATA";

    public static String getData() {
        return getSharedPref().getString(LOCAL_NOTIFY_DATA, "");
    }

    /* 순서 : noti_id^저장시간(millisecond) */
    public static void setData(String dataVO) {
        getSharedPref().putString(LOCAL_NOTIFY_DATA, dataVO);
    }
}
