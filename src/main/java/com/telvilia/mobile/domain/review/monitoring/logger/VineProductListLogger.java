/*
 * Contract for logging on the Vine product list. It covers banner, item and experience-product
 * clicks, lifecycle hooks and time-to-interactive measurement. It also provides non-null getters
 * for a TtiLogger and interceptors, plus a nullable tracking action.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VineProductListLogger{

    void initTTILogger();

    void logSummitAddImageLoadTTILogger();

    void logOnClickVineBanner();

    void logOnClickVineProductItem(@NotNull final String anyId);

    void logOnClickExperienceProduct(@NotNull final String anyId);

    void logOnViewCreated();

    /**
     * Resume logging here takes a single boolean, whereas ReviewableProductListLogger takes two
     * nullable strings.
     */
    void logOnResume(final boolean state);

    void logOnStop();

    @NotNull TtiLogger getTtiLogger();

    @NotNull List<Interceptor<?>> getInterceptorList();

    /**
     * May return null, so callers must check before use.
     */
    @Nullable TrackingActionHolder.TrackingAction getTrackingAction();
}
