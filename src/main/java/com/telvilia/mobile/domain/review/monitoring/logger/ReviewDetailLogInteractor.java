/*
 * Logs events from the review detail screen: clicks on images, votes, products, rank and reviewer
 * names, a page view, and a read impression that measures the time elapsed since a value object's
 * start time. Most methods build a schema event, attach the current tracking referrer as the
 * currentView extra, and hand it to the inherited sendSchemaModel. The read impression instead
 * goes straight to FluentLogger and needs a ReviewStayTimeVO whose start time was set earlier. The
 * page view is the only method here that records tracking before sending.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.dto.ReviewStayTimeVO;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewDetailReviewAttachedImageClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewDetailReviewHelpfulClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewDetailReviewPageView;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewDetailReviewProductClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewDetailReviewRankClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewDetailReviewReadImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewDetailReviewReviewerNameClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewDetailReviewUnhelpfulClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewSdpBtfReviewWidgetContentClick;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ReviewDetailLogInteractor extends ReviewBaseLogInteractor {

    public ReviewDetailLogInteractor(ReferrerStore referrerStore) {
        super(referrerStore);
    }

    public void logAttachedImageClick() {
        final ReviewDetailReviewAttachedImageClick item = ReviewDetailReviewAttachedImageClick.newBuilder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        sendSchemaModel(item);
    }

    /**
     * A true isAgree sends a helpful click and false sends an unhelpful click; both carry the same
     * product id, review id and referrer, so only the event type tells the two votes apart.
     */
    public void logReviewVote(String productId, String reviewId, boolean isAgree) {
        if (isAgree) {
            final ReviewDetailReviewHelpfulClick item = ReviewDetailReviewHelpfulClick.newBuilder()
                    .setProductId(productId)
                    .setReviewId(reviewId)
                    .putExtra("currentView", referrerStore.getTrackingReferrer())
                    .build();
            sendSchemaModel(item);

        } else {
            final ReviewDetailReviewUnhelpfulClick item = ReviewDetailReviewUnhelpfulClick.newBuilder()
                    .setProductId(productId)
                    .setReviewId(reviewId)
                    .putExtra("currentView", referrerStore.getTrackingReferrer())
                    .build();
            sendSchemaModel(item);
        }
    }

    /**
     * Builds the same widget content click event, with the same fields, as
     * ReviewExternalLogInteractor.logWidgetContentClick.
     */
    public void logWidgetContentClick(String productId, String reviewId) {
        final ReviewSdpBtfReviewWidgetContentClick item = ReviewSdpBtfReviewWidgetContentClick.newBuilder()
                .setProductId(productId)
                .setReviewId(reviewId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        sendSchemaModel(item);
    }

    /**
     * Carries the vendor item id in addition to the product and review ids.
     */
    public void logDetailProductClick(String productId, String reviewId, String vendorItemId) {
        final ReviewDetailReviewProductClick item = ReviewDetailReviewProductClick.newBuilder()
                .setProductId(productId)
                .setReviewId(reviewId)
                .setVendorItemId(vendorItemId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        sendSchemaModel(item);
    }

    public void logRankClick() {
        final ReviewDetailReviewRankClick item = ReviewDetailReviewRankClick.newBuilder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        sendSchemaModel(item);
    }

    /**
     * Only the reviewer id identifies this click; no product or review id is attached.
     */
    public void logReviewerNameClick(String reviewerId) {
        final ReviewDetailReviewReviewerNameClick item = ReviewDetailReviewReviewerNameClick.newBuilder()
                .setReviewerId(reviewerId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        sendSchemaModel(item);
    }

    /**
     * A null value object sends nothing. Product and vendor item ids that StringUtil.isNotEmpty
     * rejects are replaced by the string "0"; the review id, rating and review type pass through
     * as given.
     */
    public void logReadImpression(ReviewStayTimeVO vo) {
        if (vo == null) {
            return;
        }

        // Duration is System.currentTimeMillis() minus vo.getTimeStarted(), so the start time must
        // be in epoch milliseconds: a start of 1000 and a current time of 4500 log 3500. Comment
        // length and attachment count are widened to long.
        final ReviewDetailReviewReadImpression item = ReviewDetailReviewReadImpression.newBuilder()
                .setProductId(StringUtil.isNotEmpty(vo.getProductId()) ? vo.getProductId() : "0")
                .setVendorItemId(StringUtil.isNotEmpty(vo.getVendorItemId()) ? vo.getVendorItemId() : "0")
                .setReviewId(vo.getReviewId())
                .setRating(vo.getRating())
                .setCommentLength((long) vo.getCommentLength())
                .setNumOfAttachment((long) vo.getNumOfAttachment())
                .setReviewType(vo.getReviewType())
                .setDuration(System.currentTimeMillis() - vo.getTimeStarted())
                .build();

        // This event is sent straight through FluentLogger's event builder rather than through
        // sendSchemaModel.
        FluentLogger.createEventBuilder().withSchema(item).send();
    }

    /**
     * Records tracking for the detail page resource before sending the page view, which carries
     * product and review ids but no referrer extra.
     */
    public void logDetailPageView(String productId, String reviewId) {
        recordTrackingIfPresent(getString(R.string.review_detail));
        final ReviewDetailReviewPageView item = ReviewDetailReviewPageView.newBuilder()
                .setProductId(productId)
                .setReviewId(reviewId)
                .build();

        sendSchemaModel(item);
    }
}
