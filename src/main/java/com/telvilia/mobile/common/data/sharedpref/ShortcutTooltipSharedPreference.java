package com.telvilia.mobile.common.data.sharedpref;

import org.jetbrains.annotations.NotNull;

/**
 * 숏컷 툴팁을 위한 인터페이스
 */
public interface ShortcutTooltipSharedPreference {

    /**
     * 이전 sessionId 저장
     */
    void setPreviousSessionId(@NotNull String sessionId);

    /**
     * Declared non-null, so implementations must return a value even before any session id was
     * saved.
     */
    @NotNull
    String getPreviousSessionId();

    /**
     * 툴팁 노출 수 저장
     */
    void setShortcutTooltipExposureCount(int exposureCount);

    int getShortcutTooltipExposureCount();

}
