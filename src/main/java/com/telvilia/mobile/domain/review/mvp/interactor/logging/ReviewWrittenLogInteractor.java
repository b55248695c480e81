/*
 * Logs analytics events from the user's own review list and from the helpful-vote buttons. Each
 * static method builds one schema object and hands it to the inherited logEvent, keeping nothing
 * between calls. Every event except the page view attaches the currentView read from the
 * REFERRER_STORE module. logMyReviewPageView saves a referrer from a string resource before
 * logging.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.schema.ReviewMyReviewListItemEditClick;
import com.telvilia.mobile.domain.review.schema.ReviewMyReviewListPageView;
import com.telvilia.mobile.domain.review.schema.ReviewMyReviewListProductClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewerListUsefulNegativeClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewerListUsefulPositiveClick;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;

public class ReviewWrittenLogInteractor extends ReviewBaseLogInteractor {

    /**
     * 도움이 돼요 클릭
     */
    public static void logUsefulReviewClick(String reviewId, String productId, boolean existUsefulPositive) {
        // The flag picks the schema: true logs the positive click and false the negative one. Both
        // carry the same review id, product id and currentView, so only the event type tells them
        // apart.
        if (existUsefulPositive) {
            ReviewReviewerListUsefulPositiveClick.Builder builder = ReviewReviewerListUsefulPositiveClick.builder()
                    .setReviewId(reviewId)
                    .setProductId(productId)
                    .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
            logEvent(builder.build());
        } else {
            ReviewReviewerListUsefulNegativeClick.Builder builder = ReviewReviewerListUsefulNegativeClick.builder()
                    .setReviewId(reviewId)
                    .setProductId(productId)
                    .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
            logEvent(builder.build());
        }
    }

    /**
     * 내후기 리스트 리뷰 수정 아이콘 클릭
     */
    public static void logMyReviewEditClick(String reviewId) {
        ReviewMyReviewListItemEditClick.Builder builder = ReviewMyReviewListItemEditClick.builder()
                .setReviewId(reviewId)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 내후기 리스트 리뷰 상품 링크 클릭
     */
    public static void logMyReviewProductClick(String productId, String vendorItemId, String reviewId) {
        // The parameters come in the order product id, vendor item id, review id. All three are
        // Strings, so the compiler cannot catch a swapped argument and callers must keep that
        // order.
        ReviewMyReviewListProductClick.Builder builder = ReviewMyReviewListProductClick.builder()
                .setReviewId(reviewId)
                .setProductId(productId)
                .setVendorItemId(vendorItemId)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 내후기 리스트 페이지 노출
     */
    public static void logMyReviewPageView() {
        // The referrer is saved before the page-view event, which carries no fields and no
        // currentView extra.
        saveReferrer(ReviewBaseLogInteractor.loadString(R.string.my_review_list_page));
        ReviewMyReviewListPageView.Builder builder = ReviewMyReviewListPageView.builder();
        logEvent(builder.build());
    }

}
