/*
 * Contract for logging recommendation-list page views and clicks on product vitamin items.
 */
package com.telvilia.mobile.domain.recommendation.model.logger;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;

public interface RecommendationListTracking {
    void logProductVitamin(ProductVitaminEntity entity);

    void logPageView(String referrer, String feedId);
}
