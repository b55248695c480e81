/*
 * Logs the gallery video player: a page view with product and vendor item ids, next and previous
 * timeline clicks with an item index, a fixed stop status impression, and a back click. Timeline
 * and back clicks carry the current tracking referrer; the page view first records a tracking
 * entry. All events go through the inherited sendSchemaModel.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewGalleryVideoBackClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewGalleryVideoPlayerStatusImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewGalleryVideoPlayerView;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewGalleryVideoTimelineNextClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewGalleryVideoTimelinePrevClick;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ReviewGalleryVideoPlayerLogInteractor extends ReviewBaseLogInteractor {

    public ReviewGalleryVideoPlayerLogInteractor(ReferrerStore referrerStore) {
        super(referrerStore);
    }

    /**
     * mediaIndex must be a decimal integer string: "3" logs item index 3, while null or
     * non-numeric text makes Long.parseLong throw NumberFormatException before the event is sent.
     */
    public void logTimelineNextClick(String mediaIndex, String reviewId) {
        ReviewReviewGalleryVideoTimelineNextClick model = ReviewReviewGalleryVideoTimelineNextClick.newBuilder()
                .setItemIndex(Long.parseLong(mediaIndex))
                .setReviewId(reviewId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        sendSchemaModel(model);
    }

    public void logTimelinePrevClick(String mediaIndex, String reviewId) {
        ReviewReviewGalleryVideoTimelinePrevClick model = ReviewReviewGalleryVideoTimelinePrevClick.newBuilder()
                .setItemIndex(Long.parseLong(mediaIndex))
                .setReviewId(reviewId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        sendSchemaModel(model);
    }

    public void logPlayerView(String productId, String vendorItemId) {
        recordTrackingIfPresent(getString(R.string.view_review_gallery_video_player));
        // Ids that StringUtil.isNotEmpty rejects become 0L; any other value must parse as a long,
        // so "123" logs 123 but "abc" throws NumberFormatException.
        ReviewReviewGalleryVideoPlayerView model = new ReviewReviewGalleryVideoPlayerView.Builder()
                .setProductId(StringUtil.isNotEmpty(productId) ? Long.parseLong(productId) : 0L)
                .setVendorItemId(StringUtil.isNotEmpty(vendorItemId) ? Long.parseLong(vendorItemId) : 0L)
                .build();

        sendSchemaModel(model);
    }

    public void logPlayerStatusImpression() {
        // Mode is always the literal "stop", and no referrer or ids are attached.
        ReviewReviewGalleryVideoPlayerStatusImpression model = ReviewReviewGalleryVideoPlayerStatusImpression.builder()
                .setMode("stop")
                .build();

        sendSchemaModel(model);
    }

    public void logVideoBackClick() {
        ReviewReviewGalleryVideoBackClick model = ReviewReviewGalleryVideoBackClick.builder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        sendSchemaModel(model);
    }

}
