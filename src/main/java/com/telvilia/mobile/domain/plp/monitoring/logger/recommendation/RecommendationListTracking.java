/*
 * Contract for the recommendation list's click, item-click and page-view logs; the page view
 * carries the deep link plus event, index and request tokens, any of which may be null.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger.recommendation;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RecommendationListTracking {

    void logClick(@Nullable LoggingVO loggingVO);

    void logItemClick(@NotNull ProductVitaminEntity entity);

    void logPageView(@Nullable String deepLinkUrl, @Nullable String eventId, @Nullable String indexToken, @Nullable String requestToken);
}
