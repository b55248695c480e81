/*
 * Static helpers that each build one review-alarm analytics event and hand it to the inherited
 * logEvent. Report-alarm impressions and clicks carry review id, product id and alarm type, and
 * are split into product and seller variants. The item click carries only the current view, read
 * from the referrer-store module. The page view first saves a referrer from a string resource.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.schema.ProductReviewReportAlarmClick;
import com.telvilia.mobile.domain.review.schema.ProductReviewReportAlarmImpression;
import com.telvilia.mobile.domain.review.schema.ReviewReviewAlarmItemClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewAlarmPageView;
import com.telvilia.mobile.domain.review.schema.SellerReviewReportAlarmClick;
import com.telvilia.mobile.domain.review.schema.SellerReviewReportAlarmImpression;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;

public class ReviewAlarmHistoryLogInteractor extends ReviewBaseLogInteractor {

    public static void logProductReportAlarmImpression(@NonNull String reviewId, @NonNull String productId, @NonNull String alarmType) {
        logEvent(
                new ProductReviewReportAlarmImpression.Builder()
                        .setReviewId(reviewId)
                        .setProductId(productId)
                        .setAlarmType(alarmType)
                        .build()
        );
    }

    public static void logSellerReportAlarmImpression(@NonNull String reviewId, @NonNull String productId, @NonNull String alarmType) {
        logEvent(
                new SellerReviewReportAlarmImpression.Builder()
                        .setReviewId(reviewId)
                        .setProductId(productId)
                        .setAlarmType(alarmType)
                        .build()
        );
    }

    /**
     * currentView is read from the referrer-store module when the click is logged, so the event
     * holds whatever that store returns at that moment.
     */
    public static void logReviewAlarmItemClick() {
        ReviewReviewAlarmItemClick logItem = 
            ReviewReviewAlarmItemClick.builder()
            .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
            .build();
        logEvent(logItem);
    }

    public static void logProductReportAlarmClick(@NonNull String reviewId, @NonNull String productId, @NonNull String alarmType) {
        logEvent(
                new ProductReviewReportAlarmClick.Builder()
                        .setReviewId(reviewId)
                        .setProductId(productId)
                        .setAlarmType(alarmType)
                        .build()
        );
    }

    public static void logSellerReportAlarmClick(@NonNull String reviewId, @NonNull String productId, @NonNull String alarmType) {
        logEvent(
                new SellerReviewReportAlarmClick.Builder()
                        .setReviewId(reviewId)
                        .setProductId(productId)
                        .setAlarmType(alarmType)
                        .build()
        );
    }

    /**
     * saveReferrer runs before the event is built and sent. The page-view event itself carries no
     * fields.
     */
    public static void logAlarmListPageView() {
        saveReferrer(loadString(R.string.review_alarm_list_page));
        ReviewReviewAlarmPageView logItem = 
            ReviewReviewAlarmPageView.builder()
            .build();
        logEvent(logItem);
    }
}
