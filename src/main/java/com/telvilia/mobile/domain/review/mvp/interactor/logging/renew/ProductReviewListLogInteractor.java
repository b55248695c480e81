/*
 * Sends analytics events for the product review list. Most methods forward their arguments to
 * static helpers in ReviewProductReviewListLogInteractor or ReviewFragmentLogInteractor, usually
 * adding the fixed PRODUCT review target. The footer, title and stay-time methods instead build a
 * schema object and send it through FluentLogger. The footer and title events add the current URL
 * from a shared referrer store as a "currentView" extra. No method returns a value, and none keeps
 * state between calls.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging.renew;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.model.dto.ReviewStayTimeVO;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewFragmentLogInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewProductReviewListLogInteractor;
import com.telvilia.mobile.domain.review.schema.ReviewProductReviewWidgetFooterTopqrlpClick;
import com.telvilia.mobile.domain.review.schema.ReviewProductReviewWidgetTitleTopqrlpClick;
import com.telvilia.mobile.domain.review.schema.ReviewRlpTimeImpression;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ProductReviewListLogInteractor {
    /**
     * Fetched once from ModuleManager when the interactor is built; each footer or title click
     * reads the URL from it at that moment.
     */
    private final ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);

    public void logFragmentView() {
        // Takes no arguments and forwards straight to the static helper, so no page or product
        // data is attached.
        ReviewFragmentLogInteractor.logReviewerProfileRankDialogConfirmClick();
    }

    public void logProductReview(boolean isUseful, String reviewId, String productId, String vendorId, String reviewerId) {
        // The review target is always PRODUCT here; the caller only chooses whether the click
        // marks the review as useful.
        ReviewProductReviewListLogInteractor.logUsefulClick(isUseful, reviewId, productId, vendorId, reviewerId, ReviewConstants.ReviewTarget.PRODUCT);
    }

    public void logReviewTarget(String reviewId, ReviewConstants.ReviewTarget reviewTarget) {
        // Unlike most methods in this class, the target is supplied by the caller rather than
        // fixed to PRODUCT.
        ReviewProductReviewListLogInteractor.logImageSummaryClick(reviewId, reviewTarget);
    }

    public void logReviewAction(String productId, String itemId, String vendorId) {
        // The three ids are passed through unchanged, with no review target.
        ReviewProductReviewListLogInteractor.logProductClick(productId, itemId, vendorId);
    }

    /**
     * 소비자 로깅 - Footer(더보기) 선택
     * */
    public void logFooterClick(@NonNull String productId, @NonNull String itemId, double averageRating) {
        // The current URL is read when the event is built, so it reflects the page showing at the
        // time of the click.
        FluentLogger.getLogger()
                .withSchema(
                        ReviewProductReviewWidgetFooterTopqrlpClick.builder()
                                .setProductId(productId)
                                .setItemId(itemId)
                                .setAverageRating(averageRating)
                                .addExtra("currentView", referrerStore.getCurrentUrl())
                                .build()
                )
                .send();
    }

    /**
     * 소비자 로깅 - Title 선택
     * */
    public void logTitleClick(@NonNull String productId, @NonNull String itemId, double averageRating) {
        // Built the same way as the footer event, but with the title-click schema.
        FluentLogger.getLogger()
                .withSchema(
                        ReviewProductReviewWidgetTitleTopqrlpClick.builder()
                                .setProductId(productId)
                                .setItemId(itemId)
                                .setAverageRating(averageRating)
                                .addExtra("currentView", referrerStore.getCurrentUrl())
                                .build()
                )
                .send();
    }

    public void logProductEvent(String rating, String label) {
        // Rating and label are passed through as strings, with the target fixed to PRODUCT.
        ReviewProductReviewListLogInteractor.logRatingFilterClick(rating, label, ReviewConstants.ReviewTarget.PRODUCT);
    }

    public void logProductImpression() {
        // Only the PRODUCT target is sent; no ids accompany this event.
        ReviewProductReviewListLogInteractor.logReportClick(ReviewConstants.ReviewTarget.PRODUCT);
    }

    public void logFilterSelect(String label) {
        // Only the label is forwarded; unlike its neighbours, no review target is added.
        ReviewProductReviewListLogInteractor.logReviewerClick(label);
    }

    public void logProductSelect(String label) {
        // The label is forwarded with the PRODUCT target.
        ReviewProductReviewListLogInteractor.logFilterResetClick(label, ReviewConstants.ReviewTarget.PRODUCT);
    }

    public void logProductTab(String label) {
        // The label is forwarded with the PRODUCT target.
        ReviewProductReviewListLogInteractor.logSmartFilterClick(label, ReviewConstants.ReviewTarget.PRODUCT);
    }


    public void logProductAction(String keyword, String filter) {
        // Keyword and filter are forwarded with the PRODUCT target.
        ReviewProductReviewListLogInteractor.logKeywordFilterClick(keyword, filter, ReviewConstants.ReviewTarget.PRODUCT);
    }

    public void logStayTime(ReviewStayTimeVO vo) {
        // A null value object sends nothing, so callers need no null check of their own.
        if (vo == null) {
            return;
        }
        // Null or empty ids are sent as "0". Stay time is now minus vo.getTimeStarted(); for
        // example, started at 10000 ms and logged at 14500 ms gives 4500. The page type is fixed
        // to "PQR".
        FluentLogger.getLogger()
                .withSchema(
                        ReviewRlpTimeImpression.newBuilder()
                                .setProductId(
                                        StringUtil.isNotEmpty(vo.getProductId()) ?
                                                vo.getProductId() :
                                                "0"
                                )
                                .setVendorId(
                                        StringUtil.isNotEmpty(vo.getVendorId()) ?
                                                vo.getVendorId() :
                                                "0"
                                )
                                .setVendorItemId(
                                        StringUtil.isNotEmpty(vo.getVendorItemId()) ?
                                                vo.getVendorItemId() :
                                                "0"
                                )
                                .setNumOfReview(vo.getNumOfReview())
                                .setRating(vo.getRating())
                                .setStayTime(
                                        System.currentTimeMillis() - vo.getTimeStarted()
                                )
                                .setPageType("PQR")
                                .build()
                )
                .send();
    }

    public void logTargetEvent(String pageId, ReviewConstants.ReviewTarget reviewType) {
        // The review type comes from the caller and is passed through unchanged.
        ReviewProductReviewListLogInteractor.logPageView(pageId, reviewType);
    }
}
