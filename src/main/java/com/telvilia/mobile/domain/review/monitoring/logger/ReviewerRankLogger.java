/*
 * Contract for logging on the reviewer ranking screen. It covers lifecycle hooks, two clicks and
 * time-to-interactive measurement, with non-null getters for its interceptors and TtiLogger.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ReviewerRankLogger {
    void logOnActivityCreated();
    /**
     * Unlike the list loggers, this initialization takes a non-null page name.
     */
    void initTTILogger(@NotNull final String pageName);
    void logSummitAddImageLoadTTILogger();
    void logOnClickNextPage();
    void logOnClickReviewer();
    void logOnResume();
    void logOnStop();

    @NotNull List<Interceptor<?>> getInterceptorList();
    @NotNull TtiLogger getTtiLogger();
}
