/*
 * Sends analytics events for a product list screen: two click events that carry the clicked item's
 * key, plus a page-view event. Each method is static, builds one schema object through its builder
 * and hands it to the inherited logEvent. Both click events also attach the currentView value that
 * the REFERRER_STORE module reports at the moment of the call.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.schema.ReviewCertifiedReviewerFreeExperienceClick;
import com.telvilia.mobile.domain.review.schema.ReviewCertifiedReviewerPageView;
import com.telvilia.mobile.domain.review.schema.ReviewCertifiedReviewerProductClick;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;

public class ReviewVineProductListLogInteractor extends ReviewBaseLogInteractor {

    public static void logFreeExperienceClick(String seq) {
        ReviewCertifiedReviewerFreeExperienceClick.Builder builder = ReviewCertifiedReviewerFreeExperienceClick.newBuilder()
                .setSeq(seq);
        logEvent(builder.putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView()).build());
    }

    public static void logProductClick(String productId) {
        ReviewCertifiedReviewerProductClick.Builder builder = ReviewCertifiedReviewerProductClick.newBuilder()
                .setProductId(productId);
        logEvent(builder.putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView()).build());
    }

    public static void logPageView() {
        // The referrer is stored from a string resource before the page-view event is logged, and
        // unlike the two click events this one sends no currentView extra.
        saveReferrer(loadString(R.string.certified_reviewer_page));
        logEvent(ReviewCertifiedReviewerPageView.newBuilder().build());
    }
}
