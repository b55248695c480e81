/*
 * Logs events from the review detail screen. Most methods build a click event with optional
 * product, review, item or nickname fields, add the current view from the referrer-store module,
 * and pass it to the inherited logEvent. The helpful toggle picks one of two event classes from a
 * boolean. The read impression works differently: it derives its fields and a duration from a
 * ReviewStayTimeVO and sends through FluentLogger directly. The page view saves a referrer before
 * sending.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.model.dto.ReviewStayTimeVO;
import com.telvilia.mobile.domain.review.schema.ReviewDetailReviewAttachedImageClick;
import com.telvilia.mobile.domain.review.schema.ReviewDetailReviewHelpfulClick;
import com.telvilia.mobile.domain.review.schema.ReviewDetailReviewPageView;
import com.telvilia.mobile.domain.review.schema.ReviewDetailReviewProductClick;
import com.telvilia.mobile.domain.review.schema.ReviewDetailReviewRankClick;
import com.telvilia.mobile.domain.review.schema.ReviewDetailReviewReadImpression;
import com.telvilia.mobile.domain.review.schema.ReviewDetailReviewReportClick;
import com.telvilia.mobile.domain.review.schema.ReviewDetailReviewReviewerNameClick;
import com.telvilia.mobile.domain.review.schema.ReviewDetailReviewUnhelpfulClick;
import com.telvilia.mobile.domain.review.schema.ReviewSdpBtfReviewWidgetContentClick;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ReviewDetailLogInteractor extends ReviewBaseLogInteractor {
    
    /**
     * Carries no review fields, so currentView is the only thing identifying where the click came
     * from.
     */
    public static void logDetailAttachedImageClick() {
        ReviewDetailReviewAttachedImageClick logItem = 
            ReviewDetailReviewAttachedImageClick.newBuilder()
            .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
            .build();
        logEvent(logItem);
    }

    /**
     * Both branches build events with identical fields, and isReviewHelpful only chooses the
     * class. True sends a helpful click and false sends an unhelpful click.
     */
    public static void logDetailHelpfulClick(String productId, String reviewId, boolean isReviewHelpful) {
        if (isReviewHelpful) {
            ReviewDetailReviewHelpfulClick logItem = 
                    ReviewDetailReviewHelpfulClick.newBuilder()
                    .setProductId(productId)
                    .setReviewId(reviewId)
                    .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                    .build();
            logEvent(logItem);
        } else {
            ReviewDetailReviewUnhelpfulClick logItem =
                    ReviewDetailReviewUnhelpfulClick.newBuilder()
                    .setProductId(productId)
                    .setReviewId(reviewId)
                    .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                    .build();
            logEvent(logItem);

        }
    }

    /**
     * Sends the widget content-click event with the product and review ids passed through
     * unchanged, plus currentView.
     */
    public static void logSdpBtfWidgetContentClick(String productId,String reviewId){
        ReviewSdpBtfReviewWidgetContentClick logItem =
                ReviewSdpBtfReviewWidgetContentClick.newBuilder()
                        .setProductId(productId)
                        .setReviewId(reviewId)
                        .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                        .build();
        logEvent(logItem);
    }

    /**
     * All three ids are copied as given, and none is checked for null or empty here.
     */
    public static void logDetailProductClick(final String productId, final String reviewId, final String itemId) {
        ReviewDetailReviewProductClick logItem =
                ReviewDetailReviewProductClick.newBuilder()
                        .setProductId(productId)
                        .setReviewId(reviewId)
                        .setItemId(itemId)
                        .putExtra("currentView",ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                        .build();

        logEvent(logItem);
    }
    
    /**
     * The rank and report clicks carry nothing but currentView, which is read when each one is
     * logged.
     */
    public static void logDetailRankClick() {
        ReviewDetailReviewRankClick logItem = 
            ReviewDetailReviewRankClick.newBuilder()
            .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
            .build();
        logEvent(logItem);
    }
    
    public static void logDetailReportClick() {
        ReviewDetailReviewReportClick logItem = 
            ReviewDetailReviewReportClick.newBuilder()
            .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
            .build();
        logEvent(logItem);
    }
    
    /**
     * The nickname is sent exactly as passed, with no empty check, together with currentView.
     */
    public static void logDetailReviewerNameClick(String nickname) {
        ReviewDetailReviewReviewerNameClick logItem = 
            ReviewDetailReviewReviewerNameClick.newBuilder()
            .setNickname(nickname)
            .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
            .build();
        logEvent(logItem);
    }

    /**
     * Reads a stay-time snapshot and sends how long the review was read, along with the review's
     * own attributes.
     */
    public static void logDetailReadImpression(ReviewStayTimeVO stayTime) {
        // A null snapshot returns early, so nothing is logged and nothing throws.
        if (stayTime == null) return;
        // If StringUtil.isNotEmpty rejects the product id or the vendor item id, "0" is sent in
        // its place. The review id, rating, comment length, attachment count and review type are
        // copied without any such default.
        ReviewDetailReviewReadImpression logItem = ReviewDetailReviewReadImpression.newBuilder()
            .setProductId(StringUtil.isNotEmpty(stayTime.getProductId()) ? stayTime.getProductId() : "0")
            .setVendorItemId(StringUtil.isNotEmpty(stayTime.getVendorItemId()) ? stayTime.getVendorItemId() : "0")
            .setReviewId(stayTime.getReviewId())
            .setRating(stayTime.getRating())
            .setCommentLength(stayTime.getCommentLength())
            .setNumOfAttachment(stayTime.getNumOfAttachment())
            .setReviewType(stayTime.getReviewType())
            .setDuration(System.currentTimeMillis() - stayTime.getTimeStarted())
            .build();

        // This event goes straight to the shared FluentLogger instance through withData and send.
        // It does not pass through logEvent.
        FluentLogger
            .getInstance()
            .withData(logItem)
            .send();
    }
    
    /**
     * saveReferrer runs first, and then the page view is sent with the product and review ids.
     */
    public static void logDetailPageView(String productId, String reviewId) {
        saveReferrer(loadString(R.string.review_detail));
        ReviewDetailReviewPageView logItem = 
            ReviewDetailReviewPageView.newBuilder()
            .setProductId(productId)
            .setReviewId(reviewId)
            .build();
        logEvent(logItem);
    }
}
