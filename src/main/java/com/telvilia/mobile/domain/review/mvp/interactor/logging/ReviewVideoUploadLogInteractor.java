/*
 * Logs events from review video uploading: clicks on the success and failure notifications, and an
 * impression when compression finishes, with its elapsed time. Every event carries the current URL
 * from REFERRER_STORE as a "currentView" extra.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.schema.ReviewVideoUploadCompressFinishImpression;
import com.telvilia.mobile.domain.review.schema.ReviewVideoUploadFailNotificationClick;
import com.telvilia.mobile.domain.review.schema.ReviewVideoUploadSuccessNotificationClick;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;

public class ReviewVideoUploadLogInteractor extends ReviewBaseLogInteractor{
    /**
     * The methods are static, so this constructor holds no state.
     */
    public ReviewVideoUploadLogInteractor() {
    }

    public static void logFailNotificationClick() {
        logEvent(ReviewVideoUploadFailNotificationClick.builder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    public static void logSuccessNotificationClick() {
        logEvent(ReviewVideoUploadSuccessNotificationClick.builder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     *
     * @param reviewId 동영상 업로드로 생성된 리뷰의 아이디
     * @param time 동영상 압축 시간
     */
    public static void logCompressFinishImpression(final String reviewId, final String time) {
        // time must be whole-number text for Long.parseLong: "1500" logs 1500, while null, "" or
        // "1.5" throws before logEvent is reached.
        logEvent(ReviewVideoUploadCompressFinishImpression.builder()
                .setReviewId(reviewId)
                .setTime(Long.parseLong(time))
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }
}
