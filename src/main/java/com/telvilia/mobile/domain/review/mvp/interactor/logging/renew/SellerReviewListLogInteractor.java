/*
 * Sends analytics events for the seller review list. Simple events are forwarded to static
 * helpers, some with the fixed SELLER target. Filter, title and stay-time events build schema
 * objects and send them through FluentLogger. The filter and title events take the current URL
 * from a shared referrer store as a "currentView" extra. Stay-time logging repeats the product
 * list's logic, except that the page type is "SR".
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
import com.telvilia.mobile.domain.review.schema.ReviewRlpTimeImpression;
import com.telvilia.mobile.domain.review.schema.ReviewSellerReviewWidgetTitleTosrlpClick;
import com.telvilia.mobile.domain.review.schema.ReviewSrlpFilterClick;
import com.telvilia.mobile.foundation.util.StringUtil;

public class SellerReviewListLogInteractor {
    /**
     * Fetched once from ModuleManager when the interactor is built and read again on each filter
     * or title click.
     */
    private final ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);

    public void logFragmentView() {
        // Takes no arguments and forwards to the same static helper the product list uses.
        ReviewFragmentLogInteractor.logReviewerProfileRankDialogConfirmClick();
    }

    public void logSellerImpression() {
        // Shares the helper with the product list; only the SELLER target tells the two apart.
        ReviewProductReviewListLogInteractor.logReportClick(ReviewConstants.ReviewTarget.SELLER);
    }

    public void logSellerFilter(String label) {
        // Only the label is forwarded, with no review target.
        ReviewProductReviewListLogInteractor.logReviewerClick(label);
    }

    /**
     * 소비자 로깅 - 타입별 필터 선택
     *
     * @param productId  현재 상품
     * @param itemId     현재 상품
     * @param vendorId   현재 상품
     * @param rating     현재 상품
     * @param filterType 필터
     * */
    public void logFilterClick(@NonNull String productId, @NonNull String itemId, @NonNull String vendorId, double rating, ReviewConstants.SellerFilterType filterType) {
        // Maps the filter enum to the logged string: LIKE gives "satisfied" and DISLIKE gives
        // "unsatisfied". Any other value, including null, gives "all", because equals on an enum
        // constant returns false for null.
        String type;
        if (ReviewConstants.SellerFilterType.LIKE.equals(filterType)) {
            type = "satisfied";
        } else if (ReviewConstants.SellerFilterType.DISLIKE.equals(filterType)) {
            type = "unsatisfied";
        } else {
            type = "all";
        }
        // The mapped type string is logged, not the enum name; the current URL is read when the
        // event is built.
        FluentLogger.getLogger()
                .withSchema(
                        ReviewSrlpFilterClick.builder()
                                .setProductId(productId)
                                .setItemId(itemId)
                                .setVendorId(vendorId)
                                .setRating(rating)
                                .setFilterType(type)
                                .addExtra("currentView", referrerStore.getCurrentUrl())
                                .build()
                )
                .send();
    }

    /**
     * 소비자 로깅 - Title 선택
     * */
    public void logTitleClick(@NonNull String productId, @NonNull String itemId, @NonNull String vendorId, double rating) {
        // Carries the same product, item, vendor and rating fields as the filter event, but no
        // filter type.
        FluentLogger.getLogger()
                .withSchema(
                        ReviewSellerReviewWidgetTitleTosrlpClick.builder()
                                .setProductId(productId)
                                .setItemId(itemId)
                                .setVendorId(vendorId)
                                .setRating(rating)
                                .addExtra("currentView", referrerStore.getCurrentUrl())
                                .build()
                )
                .send();
    }

    public void logStayTime(ReviewStayTimeVO vo) {
        // A null value object sends nothing.
        if (vo == null) {
            return;
        }
        // Null or empty ids are sent as "0". Stay time is the current time minus the start time in
        // milliseconds; for example, 20000 - 17000 gives 3000. The page type is fixed to "SR".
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
                                .setPageType("SR")
                                .build()
                )
                .send();
    }

    public void logTargetEvent(String pageId, ReviewConstants.ReviewTarget reviewType) {
        // The review type is passed through unchanged rather than fixed to SELLER, so the caller
        // picks the target.
        ReviewProductReviewListLogInteractor.logPageView(pageId, reviewType);
    }
}
