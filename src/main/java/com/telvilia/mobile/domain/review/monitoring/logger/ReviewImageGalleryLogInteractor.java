/*
 * Logs the review image gallery: a click on the gallery widget, a click on one gallery item, and
 * the gallery page view. The two clicks carry the current tracking referrer. The page view first
 * records a tracking entry from a string resource, and instead of the referrer it carries a visit
 * key, media type, type and review count. Events go through the inherited sendSchemaModel.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewImageGalleryItemClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewImageGalleryView;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewSdpBtfReviewWidgetImageGalleryClick;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ReviewImageGalleryLogInteractor extends ReviewBaseLogInteractor {

    public ReviewImageGalleryLogInteractor(ReferrerStore referrerStore) {
        super(referrerStore);
    }

    public void logGalleryWidgetClick(String productId, String vendorItemId) {
        // The product id is passed to the Builder constructor as a string. Vendor item ids that
        // StringUtil.isNotEmpty rejects become 0L; other values must parse as a long.
        ReviewSdpBtfReviewWidgetImageGalleryClick galleryWidgetClick = new ReviewSdpBtfReviewWidgetImageGalleryClick
                .Builder(productId)
                .setVendorItemId(StringUtil.isNotEmpty(vendorItemId) ? Long.parseLong(vendorItemId) : 0L)
                .putExtra("currentView", this.referrerStore.getTrackingReferrer())
                .build();

        sendSchemaModel(galleryWidgetClick);
    }

    /**
     * Media type is fixed to IMAGE whatever the item is. itemIndex must parse as a long, so "0"
     * logs index 0, while null throws NumberFormatException.
     */
    public void logItemClick(String itemIndex, String mediaId, String reviewId, String productId, Boolean hasSizeTag) {
        ReviewImageGalleryItemClick imageGalleryItemClick = ReviewImageGalleryItemClick.newBuilder()
                .setMediaId(mediaId)
                .setReviewId(reviewId)
                .setProductId(productId)
                .setItemIndex(Long.parseLong(itemIndex))
                .setMediaType(MediaType.IMAGE.name())
                .setHasSizeTag(hasSizeTag)
                .putExtra("currentView", this.referrerStore.getTrackingReferrer())
                .build();

        sendSchemaModel(imageGalleryItemClick);
    }

    public void logGalleryView(String productId, String sdpVisitKey, String vendorItemId,
                               String mediaType, String type, Long reviewCount) {
        recordTrackingIfPresent(getString(R.string.review_image_gallery_page));
        // Null ids stay null in the event rather than becoming 0, unlike in logGalleryWidgetClick;
        // an empty string is not null and makes Long.parseLong throw NumberFormatException.
        ReviewImageGalleryView imageGalleryView = new ReviewImageGalleryView.Builder()
                .setProductId(productId != null ? Long.valueOf(Long.parseLong(productId)) : null)
                .setSdpVisitKey(sdpVisitKey)
                .setVendorItemId(vendorItemId != null ? Long.valueOf(Long.parseLong(vendorItemId)) : null)
                .setMediaType(mediaType)
                .setType(type)
                .setReviewCount(reviewCount)
                .build();

        sendSchemaModel(imageGalleryView);
    }
}
