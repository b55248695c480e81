/*
 * Records analytics events for a list of products awaiting review: taps in the product delete
 * dialog, product taps, one impression per listed item, and the page view. Each click or
 * impression method builds one schema event, attaches the referrer store's current URL as the
 * "currentView" extra, and passes the event to the inherited logEvent. The referrer store is
 * fetched from ModuleManager on every call rather than held, so the extra reflects whatever URL is
 * current at the moment of logging. The page view works differently: it saves a referrer first and
 * carries no extra.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.schema.ReviewAddReviewListProductClick;
import com.telvilia.mobile.domain.review.schema.ReviewAddReviewListProductDeleteCancelClick;
import com.telvilia.mobile.domain.review.schema.ReviewAddReviewListProductDeleteClick;
import com.telvilia.mobile.domain.review.schema.ReviewAddReviewListProductDeleteCloseClick;
import com.telvilia.mobile.domain.review.schema.ReviewAddReviewListProductDeleteOkClick;
import com.telvilia.mobile.domain.review.schema.ReviewHomeReviewableitemlistSranItemImpression;
import com.telvilia.mobile.domain.review.schema.ReviewReviewProductListPageView;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.foundation.util.date.DateUtil;

import java.util.List;

public class ReviewableProductLogInteractor extends ReviewBaseLogInteractor {
    /**
     * The title is passed through unchanged; the four delete-dialog methods below differ only in
     * the schema class they build.
     */
    public static void logDeleteClick(String title) {
        logEvent(ReviewAddReviewListProductDeleteClick.newBuilder()
                .setTitle(title)
                .addExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    public static void logDeleteCloseClick(String title) {
        logEvent(ReviewAddReviewListProductDeleteCloseClick.newBuilder()
                .setTitle(title)
                .addExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    public static void logDeleteCancelClick(String title) {
        logEvent(ReviewAddReviewListProductDeleteCancelClick.newBuilder()
                .setTitle(title)
                .addExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    public static void logDeleteOkClick(String title) {
        logEvent(ReviewAddReviewListProductDeleteOkClick.newBuilder()
                .setTitle(title)
                .addExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    public static void logProductClick(String title) {
        logEvent(ReviewAddReviewListProductClick.newBuilder()
                .setTitle(title)
                .addExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     * Sends one separate event per element, so an empty list sends nothing and a list of three
     * products sends three events; a null element throws when its getters are called.
     */
    public static void logProductImpressions(@NonNull List<ReviewProductVO> reviewProductVOList) {
        for (ReviewProductVO reviewProductVO : reviewProductVOList) {
            logEvent(ReviewHomeReviewableitemlistSranItemImpression.newBuilder()
                    .setProductId(reviewProductVO.getProductId())
                    .setVendorItemId(reviewProductVO.getVendorItemId())
                    .setDemandType(reviewProductVO.getDemand() != null ? reviewProductVO.getDemand().getType() : "")
                    .setOrderDate(DateUtil.formatDate(reviewProductVO.getOrderDate()))
                    .addExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                    .build());
        }
    }

    public static void logPageView() {
        // saveReferrer runs before logEvent, so the referrer is stored ahead of sending the
        // page-view event.
        saveReferrer(loadString(R.string.review_product_list));
        logEvent(ReviewReviewProductListPageView.newBuilder().build());
    }
}
