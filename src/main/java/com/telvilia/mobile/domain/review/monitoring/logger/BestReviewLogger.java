package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Click, page-view and latency logging for the best review list. The page linker code and page
 * name are required, and the TTI logger and interceptor list are declared non-null for callers.
 */
public interface BestReviewLogger {
    /**
     * 베스트 리뷰 목록의 상품 이미지를 클릭한 이벤트 를 수집한다.
     */
    void logOnProductLink();

    /**
     * 베스트 리뷰 목록의 리뷰 이미지를 클릭한 이벤트를 수집한다.
     */
    void logOnReviewContentLink();

    /**
     * 베스트 리뷰 목록 중 Vine 배너를 클릭한 이벤트를 수집한다.
     */
    void logOnClickVineBanner();

    /**
     * 리뷰 목록의 PageView 를 수집한다.
     */
    void logOnPageView(@NotNull String pageLinkerCode);

    /**
     * onCreateView 이벤트 시 startLatencyLog를 호출한다.
     */
    void logOnActivityCreated();

    /**
     * onResumeFragments 이벤트 시 endLatencyLog 를 호출한다.
     */
    void logOnResume();

    void logOnStop();

    void initTTILogger(@NotNull String pageName);

    /**
     * 이미지 로딩이 끝났을 시 TTI Logger 이벤트를 수집한다.
     */
    void logSummitAddImageLoadTTILogger();

    /**
     * TTI Logger 추출
     */
    @NotNull TtiLogger getTtiLogger();

    /**
     * baseApiInterceptor 를 전달한다.
     */
    @NotNull List<Interceptor<?>> getInterceptorList();
}
