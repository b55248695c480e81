/*
 * Declares the tracking calls the recommendation list makes: a page view for a URL and title, and
 * click logging for a product entity or for raw logging data.
 */
package com.telvilia.mobile.domain.plp.recommendation.model.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;

public interface RecommendationListTracking {
    void logPageView(String url, String pageTitle);

    void logProductVitamin(@NonNull ProductVitaminEntity entity);

    void logComponent(@Nullable LoggingVO loggingVO);
}
