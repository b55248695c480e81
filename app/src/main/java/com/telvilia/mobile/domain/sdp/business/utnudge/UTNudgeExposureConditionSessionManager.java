package com.telvilia.mobile.domain.sdp.business.utnudge;

import org.jetbrains.annotations.NotNull;

/**
 * 노출 조건 세션 관리자
 * <p>
 * 세션 단위로 중복 기록을 방지하기 위한 인터페이스입니다.
 */
public interface UTNudgeExposureConditionSessionManager {
    
    /**
     * Lets a caller skip a second record of the same conditionId within one session.
     */
    boolean hasRecordedInSession(@NotNull String conditionId);
    
    void markRecordedInSession(@NotNull String conditionId);
    
    void clearSession();
}
