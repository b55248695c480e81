/*
 * Declares storage for exposure counts kept per condition id: total and per-day lookups, a list of
 * all counts, recording an exposure and its time, clearing, expiry cleanup and a session hook.
 */
package com.telvilia.mobile.domain.sdp.business.utnudge;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface UTNudgeExposureConditionRepository {
    
    int getTotalExposureCount(@NotNull String conditionId);

    int getDailyExposureCount(@NotNull String conditionId, final long shownAt);

    @NotNull
    List<UTNudgeExposureCountsVO> getAllExposureCounts();

    boolean recordExposure(@NotNull UTNudgeExposureConditionVO condition);

    void recordExposureTime(@NotNull String conditionId, int totalCount, final long shownAt);

    void clearAll();

    void cleanupExpiredExposureConditions();

    void clearSession();
    
    /**
     * The session manager is handed in through this setter after construction, not through a
     * constructor argument.
     */
    void setSessionManager(@NotNull UTNudgeExposureConditionSessionManager sessionManager);
}
