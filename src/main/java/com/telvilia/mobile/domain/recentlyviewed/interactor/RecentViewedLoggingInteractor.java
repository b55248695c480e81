/*
 * Contract for recently viewed page analytics: a page view with entry point, empty state, login
 * state, source type and item count; a delete click on a product; a today-recommend click; and an
 * optional tracking action.
 */
package com.telvilia.mobile.domain.recentlyviewed.interactor;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RecentViewedLoggingInteractor {
    void logRecentPageView(@Nullable String entryPoint, boolean isEmpty, boolean isLoggedIn, @Nullable String sourceType, int itemCount);

    void logItemDeleteClick(@NotNull ProductVitaminEntity productVitaminEntity, boolean isEmpty, boolean isLoggedIn, @Nullable String sourceType);

    void logTodayRecommendClick(@Nullable String entryPoint);

    @Nullable
    TrackingActionHolder.TrackingAction getTrackingAction();
}
