/*
 * Sends recommendation list tracking events. A page view first updates the referrer store, then
 * goes out through the fluent logger as a page-view schema carrying only the title. Product and
 * component clicks both end in the component log facade's click logging.
 */
package com.telvilia.mobile.domain.plp.recommendation.model.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.domain.plp.recommendation.schema.HomeRecommendationListPageView;

public class RecommendationListTrackingInteractor implements RecommendationListTracking {
    private final ReferrerStore referrerStore;

    public RecommendationListTrackingInteractor(ReferrerStore referrerStore) {
        this.referrerStore = referrerStore;
    }

    @Override
    public void logPageView(String url, String pageTitle) {
        // The referrer store receives the URL before the event is sent; the URL itself is not put
        // into the event.
        referrerStore.onUrlChanged(url);
        HomeRecommendationListPageView.Builder builder = HomeRecommendationListPageView.builder();
        builder.setPageTitle(pageTitle);
        FluentLogger.getLogger().log(builder.build()).send();
    }

    @Override
    public void logProductVitamin(@NonNull final ProductVitaminEntity entity) {
        // Product clicks reuse component click logging, passing the entity's own logging data.
        logComponent(entity.getLoggingVO());
    }

    @Override
    public void logComponent(@Nullable final LoggingVO loggingVO) {
        ComponentLogFacade.logClick(loggingVO);
    }
}
