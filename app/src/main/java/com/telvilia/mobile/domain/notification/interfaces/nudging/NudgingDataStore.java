/*
 * Stores bottom-nudging values by key: an int hit count and a long refresh time.
 */
package com.telvilia.mobile.domain.notification.interfaces.nudging;

public interface NudgingDataStore {
    void setBottomNudgingHitCount(String key, int hitCount);

    void setBottomNudgingRefreshDate(String key, long time);
}
