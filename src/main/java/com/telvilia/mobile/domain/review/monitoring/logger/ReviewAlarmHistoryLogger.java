package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.domain.review.dto.AlarmHistoryVO;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Lifecycle and click logging for the review alarm list. The clicked alarm item is required, and
 * the TTI logger and interceptor list are declared non-null.
 */
public interface ReviewAlarmHistoryLogger {
    /**
     * 커뮤니티 알림 클릭
     */
    void logOnClickAlarmItem(@NotNull AlarmHistoryVO dto);

    /**
     * 리뷰 알람 리스트 pageview
     */
    void logViewCreated();

    /**
     * set Start Latency Logger
     */
    void logOnResume();

    /**
     * set End Latency Logger
     */
    void logOnStop();

    /**
     * 썸네일 이미지로딩이 끝났을 시 TTI Logger 이벤트를 수집한다.
     */
    void logSummitAddImageLoadTTILogger();

    /**
     * TTI Logger 추출
     */
    @NotNull TtiLogger getTtiLogger();

    /**
     * pageName is required.
     */
    void initTTILogger(@NotNull String pageName);

    /**
     * baseApiInterceptor 를 전달한다.
     */
    @NotNull List<Interceptor<?>> getInterceptorList();
}
