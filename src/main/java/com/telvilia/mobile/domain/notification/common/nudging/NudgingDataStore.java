/*
 * Reads and writes two values per data key, a refresh timestamp and a hit count, behind one
 * interface so callers do not depend on where they are stored.
 */
package com.telvilia.mobile.domain.notification.common.nudging;

/**
 * 저장된 트래킹 데이터를 관리하는 인터페이스
 */
public interface NudgingDataStore {
    long getRefreshDate(String dataKey);
    void setRefreshDate(String dataKey, long refreshDate);

    int getHitCount(String dataKey);
    void setHitCount(String dataKey, int hitCount);
}
