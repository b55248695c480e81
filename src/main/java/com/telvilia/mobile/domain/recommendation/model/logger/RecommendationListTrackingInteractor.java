/*
 * Sends recommendation-list page-view and product-click logs, storing the referrer before each
 * page view.
 */
package com.telvilia.mobile.domain.recommendation.model.logger;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.domain.recommendation.schema.HomeRecommendationListPageView;

public class RecommendationListTrackingInteractor implements RecommendationListTracking {
    private final ReferrerStore referrerStore;

    public RecommendationListTrackingInteractor(final ReferrerStore referrerStore) {
        this.referrerStore = referrerStore;
    }

    @Override
    public void logPageView(final String referrer, final String feedId) {
        // Stored first, ahead of building and sending the page-view event.
        referrerStore.setReferrer(referrer);

        HomeRecommendationListPageView.Builder builder = HomeRecommendationListPageView.builder();
        builder.setFeedId(feedId);

        // The event carries only the feed id set on the builder.
        FluentLogger.getInstance().withData(builder.build()).send();
    }

    @Override
    public void logProductVitamin(final ProductVitaminEntity entity) {
        // Clicks reuse the entity's own logging data instead of a built event.
        ComponentLogFacade.logClick(entity.getLoggingVO());
    }
}
