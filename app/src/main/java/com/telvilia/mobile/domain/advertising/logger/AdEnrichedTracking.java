package com.telvilia.mobile.domain.advertising.logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 이벤트 트래킹을 디테일하게 로깅하기 위한 인터페이스로, 실제 이벤트 트래킹 실행 시 로깅되어야 할 기타정보를 payload 로 받게됨
 * */

public interface AdEnrichedTracking {
    public @NotNull String getEventId();
    public void addTimeline(@NotNull String msg);
    /**
     * Returns the extra info to log when the event fires. It may return null.
     */
    public @Nullable String payload(@NotNull AdEnrichedTrackingCommonFields params);
}
