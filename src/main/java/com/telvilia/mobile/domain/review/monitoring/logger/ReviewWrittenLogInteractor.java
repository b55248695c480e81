/*
 * Sends analytics events for a user's written reviews: useful-vote clicks, split into positive and
 * negative events, and product and edit clicks from the my-review list. Each event is built from
 * the ids passed in and tagged with the referrer store's current tracking referrer under
 * "currentView". Every event goes out through the inherited sendSchemaModel.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewMyReviewListEditClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewMyReviewListProductClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewerListUsefulNegativeClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewerListUsefulPositiveClick;

public class ReviewWrittenLogInteractor extends ReviewBaseLogInteractor {

    public ReviewWrittenLogInteractor(final ReferrerStore referrerStore) {
        super(referrerStore);
    }

    /**
     * 작성완료 페이지 도움이 돼요 클릭
     * @param reviewId
     * @param productId
     * @param isPositive
     */
    public void logUsefulReviewClick(final String reviewId, final String productId, final boolean isPositive) {
        // Positive votes are sent even when reviewId is null. Negative votes are dropped in that
        // case, so isPositive false with a null reviewId sends no event at all.
        if (isPositive) {
            sendSchemaModel(ReviewReviewerListUsefulPositiveClick.newBuilder().setReviewId(reviewId).setProductId(productId)
                    .putExtra("currentView", referrerStore.getTrackingReferrer())
                    .build());
        } else {
            if (reviewId == null) {
                return;
            }
            sendSchemaModel(ReviewReviewerListUsefulNegativeClick.newBuilder().setReviewId(reviewId).setProductId(productId)
                    .putExtra("currentView", referrerStore.getTrackingReferrer())
                    .build());
        }
    }

    /**
     * 나의 리뷰 페이지 상품 클릭 기능
     *
     * @param vendorItemId
     * @param productId
     */
    public void logMyReviewProductClick(final String productId, final String vendorItemId, final String reviewId) {
        // The argument order here is productId, vendorItemId, reviewId, while logMyReviewEditClick
        // takes productId, vendorItemId, vendorId, reviewId. Every parameter is a String, so
        // swapped arguments at a call site still compile and are logged under the wrong field.
        sendSchemaModel(ReviewMyReviewListProductClick.newBuilder().setReviewId(reviewId).setProductId(productId).setVendorItemId(vendorItemId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    /**
     * 리뷰 수정 버튼 클릭
     *
     * @param productId
     * @param vendorItemId
     * @param vendorId
     * @param reviewId
     */
    public void logMyReviewEditClick(final String productId, final String vendorItemId, final String vendorId, final String reviewId) {
        // The page name is fixed to MY_REVIEWER_PAGE and the three ids go into the builder
        // constructor. vendorId is set separately through its own builder call.
        sendSchemaModel(new ReviewMyReviewListEditClick.Builder(ReviewMyReviewListEditClick.PageName.MY_REVIEWER_PAGE, productId, vendorItemId, reviewId)
                .vendorId(vendorId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }
}
