/*
 * Contract combining list impression counting with click, resume, quick add-to-cart snack bar, tab
 * and time-to-interactive logging for the recommendation list, on top of LogLifeCycle. It also
 * exposes the tracking object, the TTI logger and the network latency interceptors so callers can
 * wire them in.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger.recommendation;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RecommendationListLogger extends LogLifeCycle {

    /**
     * These impression methods have the same signatures as in RecommendationListImpressionLogger,
     * so an implementation can forward them to one.
     */
    void enableLogImpression();

    @NotNull
    List<Interceptor<?>> getLatencyInterceptors();

    @NotNull
    RecommendationListTracking getRecommendationListTracking();

    @NotNull
    TtiLogger getTtiLogger();

    void listScrolled(int firstVisibleItem, int visibleItemCount);

    void logImpression(@Nullable LoggingVO loggingVO, int totalCount);

    void logItemClick(@NotNull ListItemEntity itemEntity);

    void logOnResume(@Nullable String funnelUUId, @Nullable String domainType);

    void logQuickAddToCartSnackBarGotoCartClick(@Nullable String cartId, @Nullable String responseCode);

    void logQuickAddToCartSnackBarImpression(@Nullable String cartId, @Nullable String responseCode);

    void logSummitTTILogger();

    void logTabClick(@Nullable LoggingVO loggingVO);

    void onListInitialized(int visibleItemCount);

    void onScrollStateChanged(int newState);

    void setSelectedToggleViewType(@Nullable CommonViewType viewType);

    void setSelectedToggleViewType(@NotNull DealListVO dealList);
}
