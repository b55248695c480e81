/*
 * Declares home screen logging: item click logs, impression tracking, A/B tracking, filter payload
 * logs and view tracking. Setters for the current view type and two nullable Boolean flags give
 * later logging calls their context. sendItemLogging is overloaded: one version takes a LinkVO and
 * a non-null view type, the other takes a list entity and a URL.
 */
package com.telvilia.mobile.domain.home.common.module;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkVO;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IHomeLogger {
    void clearHorizontalItemList();

    void setCurrentViewType(@Nullable CommonViewType currentViewType);

    void sendItemLogging(@Nullable LinkVO linkVO, @NotNull CommonViewType viewType);

    /**
     * All three identifiers are nullable, so implementations must handle missing codes.
     */
    void sendClickItemLoggingInRlux(@Nullable String itemIdentifier, @Nullable String trackingCode, @Nullable String domeCode);

    void loggingLoadedData(@Nullable DealListVO dealList);

    void logABTracking(@Nullable LoggingVO logging);

    void logFilterPayload(@Nullable List<? extends FilterShortcutBar> payload);

    void logFilterPayloadError();

    void setIsFarfetch(@Nullable Boolean isFarfetch);

    void setIsRlux(@Nullable Boolean isRlux);

    /**
     * The scroll state is a boxed Integer, so null can be passed when no state is known.
     */
    void doImpressionTracking(@Nullable Integer scrollState);

    void markForImpression(@Nullable CommonListEntity entity);

    /**
     * This overload takes a nullable entity and URL. The LinkVO overload requires a view type.
     */
    void sendItemLogging(@Nullable ListItemEntity entity, @Nullable String url);

    void sendViewTracking(@NotNull String logName, @Nullable String eventName);
}
