/*
 * Implements the store by forwarding each call unchanged to the matching static method of
 * NudgingSharedPref, so every value persists in the shared preference that class reads and writes.
 */
package com.telvilia.mobile.domain.notification.common.nudging;

/**
 * {@link NudgingSharedPref} 를 사용하여 트래킹 데이터를 관리한다.
 */
public class NudgingPreferenceDataStore implements NudgingDataStore {
    @Override
    public long getRefreshDate(final String dataKey) {
        return NudgingSharedPref.getRefreshDate(dataKey);
    }

    @Override
    public void setRefreshDate(final String dataKey, final long refreshDate) {
        NudgingSharedPref.setRefreshDate(dataKey, refreshDate);
    }

    @Override
    public int getHitCount(final String dataKey) {
        // A key that was never written reads as 0 here, because NudgingSharedPref supplies 0 as
        // the default.
        return NudgingSharedPref.getHitCount(dataKey);
    }

    @Override
    public void setHitCount(final String dataKey, final int hitCount) {
        NudgingSharedPref.setHitCount(dataKey, hitCount);
    }
}
