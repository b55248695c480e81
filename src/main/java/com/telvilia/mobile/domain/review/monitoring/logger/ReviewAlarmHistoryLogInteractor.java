package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.schema.ProductReviewReportAlarmClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ProductReviewReportAlarmImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewAlarmItemClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewAlarmPageView;
import com.telvilia.mobile.domain.review.monitoring.schema.SellerReviewReportAlarmClick;
import com.telvilia.mobile.domain.review.monitoring.schema.SellerReviewReportAlarmImpression;

/**
 * Sends the review alarm list's page view and its click and impression events. Report events take
 * the referrer from the caller, while the item click reads it from the referrer store.
 */
public class ReviewAlarmHistoryLogInteractor extends ReviewBaseLogInteractor {

    public ReviewAlarmHistoryLogInteractor(ReferrerStore referrerStore) {
        super(referrerStore);
    }

    /**
     * 커뮤니티 신고 알림 이미지 확인(상품) - impr
     *
     * @param referrer  트래킹 정보
     * @param reviewId  커뮤니티 id
     * @param productId 상품 id
     */
    public void logProductReportAlarmImpression(String referrer, String reviewId, String productId) {
        sendSchemaModel(
                new ProductReviewReportAlarmImpression.Builder()
                        .referrer(referrer)
                        .reviewId(reviewId) // 커뮤니티(사용자 리뷰 Content) id
                        .productId(productId) // 상품 id
                        .build()
        );
    }

    /**
     * 커뮤니티 신고 알림 이미지 확인(판매자)
     *
     * @param referrer  트래킹 정보
     * @param reviewId  커뮤니티 id
     * @param sellerId  판매자 id
     */
    public void logSellerReportAlarmImpression(String referrer, String reviewId, String sellerId) {
        // sellerId is written to the schema's productId field, so seller report impressions carry
        // the seller id where product reports carry a product id.
        sendSchemaModel(
                new SellerReviewReportAlarmImpression.Builder()
                        .referrer(referrer)
                        .reviewId(reviewId) // 커뮤니티(사용자 리뷰 Content) id
                        .productId(sellerId) // 판매자 id
                        .build()
        );
    }

    /**
     * 커뮤니티 알림 클릭
     */
    public void logAlarmItemClick() {
        // currentView is read from the referrer store when the click is logged, not passed in.
        sendSchemaModel(
				ReviewReviewAlarmItemClick.builder()
						.extra("currentView", referrerStore.getTrackingReferrer())
						.build()
        );
    }

    /**
     * 커뮤니티 신고 알림 클릭(상품)
     *
     * @param referrer  트래킹 정보
     * @param reviewId  커뮤니티 id
     * @param productId 상품 id
     */
    public void logProductReportAlarmClick(String referrer, String reviewId, String productId) {
        sendSchemaModel(
                new ProductReviewReportAlarmClick.Builder()
                        .referrer(referrer)
                        .reviewId(reviewId) // 커뮤니티(사용자 리뷰 Content) id
                        .productId(productId)  // 상품 id
                        .build()
        );
    }

    /**
     * 커뮤니티 신고 알림 클릭(판매자)
     *
     * @param referrer 트래킹 정보
     * @param reviewId 커뮤니티 id
     * @param sellerId 판매자 id
     */
    public void logSellerReportAlarmClick(String referrer, String reviewId, String sellerId) {
        // As with the impression, the seller id travels in productId.
        sendSchemaModel(
                new SellerReviewReportAlarmClick.Builder()
                        .referrer(referrer)
                        .reviewId(reviewId) // 커뮤니티(사용자 리뷰 Content) id
                        .productId(sellerId)  // 판매자 id
                        .build()
        );
    }

    /**
     * 리뷰 알람 리스트 pageview
     */
    public void logAlarmHistoryPageView() {
        // The linker code comes from a common string resource and is recorded before the page view
        // is sent. An empty code skips the recording, but the page view is still sent.
        String pageLinkerCode = getString(R.string.review_alarm_list_page);
        recordTrackingIfPresent(pageLinkerCode);
        sendSchemaModel(ReviewReviewAlarmPageView.builder().build());
    }
}
