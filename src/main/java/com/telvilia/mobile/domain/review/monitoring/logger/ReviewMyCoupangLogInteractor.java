/*
 * Logs the personal review area: reviewer setting clicks, review request push clicks, and tab
 * clicks and page views labelled by tab position. Tab labels come from a fixed array, so the
 * position passed in decides the label sent.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewMyReviewerPageView;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewMyReviewerSettingClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewMyReviewerTabClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewProductReviewRequestPushClick;

public class ReviewMyCoupangLogInteractor extends ReviewBaseLogInteractor {
    /**
     * Tab labels indexed by tab position 0 to 2.
     */
    String[] tabNames = new String[] {
            "write_review",
            "my_review",
            "certified_reviewer"
    };
    public ReviewMyCoupangLogInteractor(final ReferrerStore referrerStore) {
        super(referrerStore);
    }

    private String getTabName(int position) {
        // Out-of-range positions give an empty label, e.g. 1 gives "my_review" while 3 or -1 gives
        // "".
        return position > -1 && position < tabNames.length ? tabNames[position] : "";
    }

    public void logReviewerSettingClick() {
        sendSchemaModel(ReviewMyReviewerSettingClick.newBuilder().putExtra("currentView", referrerStore.getTrackingReferrer()).build());
    }

    public void logReviewRequestPushClick(final Long orderId, final Long productId, final Long vendorItemId, final String categoryId, final String requestType) {
        // A null request type is sent as "REQUEST_REVIEW".
        final String type = requestType == null ? "REQUEST_REVIEW" : requestType;
        sendSchemaModel(new ReviewProductReviewRequestPushClick.Builder(orderId, type, null)
                .setProductId(productId)
                .setVendorItemId(vendorItemId)
                .setCategoryId(categoryId)
                .build());
    }

    public void logReviewerTabClick(int position, boolean isVine) {
        sendSchemaModel(new ReviewMyReviewerTabClick.Builder()
                .setReviewerSegment(getTabName(position))
                .setIsVineTarget(isVine ? "Y" : "N")
                .build()
        );
    }

    public void logReviewerPageView(int position, String categoryLevel2, long reviewCount) {
        // Tracking is recorded with the page string resource before the page view is sent, and
        // categoryLevel2 goes out as the source field.
        recordTrackingIfPresent(getString(R.string.my_reviewer_page));
        sendSchemaModel(new ReviewMyReviewerPageView.Builder()
                .setTabName(getTabName(position))
                .setSource(categoryLevel2)
                .setReviewCount(reviewCount)
                .build()
        );
    }
}
