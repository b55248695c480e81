/*
 * Shared static helpers for review interaction logging: subclasses build schema events and pass
 * them to logEvent, which sends each one through the fluent logger right away. Page name and
 * current view both come from the referrer store's current URL, and saveReferrer writes to that
 * same store, so a later back-key log reflects the last non-empty URL saved. Page-usage events are
 * sent only when the A/B flag allows it.
 */
package com.telvilia.mobile.domain.review.util.log;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.common.ReviewABTest;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.schema.ReviewPageUsageImpression;
import com.telvilia.mobile.domain.review.schema.ReviewPressBackKeyClick;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.logger.SchemaModel;

// 리뷰 인터랙션 로깅에서 빈번하게 사용되는 로직들을 담아 둠
public abstract class ReviewBaseLogInteractor {
  // 문자열 리소스 조회
  protected static String loadString(int stringResId) {
    return ModuleManager.get(CommonModule.APPLICATION_CONTEXT).getString(stringResId);
  }

  // 상품 리뷰 또는 판매자 리뷰에서 사용하는 대상자 코드
  protected static String getTargetCode(ReviewConstants.ReviewTarget targetId) {
    // Any target other than SELLER, including null, gets the product code.
    return ReviewConstants.ReviewTarget.SELLER.equals(targetId) ? "SR" : "PQR";
  }

  /**
   * 뒤로 가기 버튼 클릭 이벤트 로깅
   */
  public static void logBackKeyClick() {
    ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);

    // Page name drops every slash from the current URL, e.g. "/review/list" becomes "reviewlist",
    // while the extra keeps the raw URL.
    logEvent(
        ReviewPressBackKeyClick.newBuilder()
            .setPageName(referrerStore.getCurrentUrl().replace("/", ""))
            .putExtra("currentView", referrerStore.getCurrentUrl())
            .build()
    );
  }

  /**
   * 리뷰 각 페이지에 진입했을 때의 이벤트 로깅
   */
  public static void logPageUsage(@NonNull String pageName) {
    // When the experiment flag is off nothing is sent, and the caller gets no signal either way.
    if (ReviewABTest.isReviewPageUsageLogging()) {
      logEvent(
          new ReviewPageUsageImpression.Builder()
              .setPageName(pageName)
              .build()
      );
    }
  }

  // Referrer 저장
  protected static void saveReferrer(String currentReferrer) {
    // Null or empty referrers are ignored, so the store keeps its previous URL.
    if (StringUtil.isEmpty(currentReferrer)) {
      return;
    }

    ModuleManager.get(CommonModule.REFERRER_STORE).onUrlChanged(currentReferrer);
  }

  protected static void logEvent(SchemaModel schemaModel) {
    // Builds the log entry and sends it at once; no batching happens here.
    FluentLogger.getInstance().log(schemaModel).send();
  }
}
