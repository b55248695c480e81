/*
 * Logs clicks on review widget content, pairing the product and review ids with the referrer
 * store's current URL and sending the event through the base class's logEvent.
 */
package com.telvilia.mobile.domain.review.util.log;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.schema.ReviewSdpBtfReviewWidgetContentClick;

/**
 * 리뷰 위젯에서 사용되는 로그 수집
 */
public class ReviewExternalLogInteractor extends ReviewBaseLogInteractor {

  public static void logWidgetContentClick(String productId, String reviewId) {
    // Current view is read at click time, so it reflects the last URL saved to the referrer store.
    logEvent(
        ReviewSdpBtfReviewWidgetContentClick.newBuilder()
                            .setProductId(productId)
                            .setReviewId(reviewId)
                            .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                            .build()
    );
  }
}
