/*
 * Logs image-gallery events through the inherited logEvent. These are the widget's gallery click
 * with a product id, an item click describing the clicked item, and a gallery view that saves a
 * referrer first.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.schema.ReviewImageGalleryItemClick;
import com.telvilia.mobile.domain.review.schema.ReviewImageGalleryView;
import com.telvilia.mobile.domain.review.schema.ReviewSdpBtfReviewWidgetImageGalleryClick;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;

public class ReviewImageGalleryLogInteractor extends ReviewBaseLogInteractor{

    /**
     * Only the product id and currentView are sent, and no referrer is saved.
     */
    public static void logImageGalleryWidgetClick(String productId) {
        ReviewSdpBtfReviewWidgetImageGalleryClick logItem =
            ReviewSdpBtfReviewWidgetImageGalleryClick.newBuilder()
            .setProductId(productId)
            .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
            .build();
        logEvent(logItem);
    }

    /**
     * index must be integer text, so "4" becomes 4L, and null or non-integer text throws before
     * sending. mediaType is always MediaType.IMAGE.name(), the constant name "IMAGE", whatever the
     * content.
     */
    public static void logImageGalleryItemClick(String index, String contentsId, String productId, String reviewId) {
        ReviewImageGalleryItemClick logItem =
            ReviewImageGalleryItemClick.newBuilder()
            .setContentsId(contentsId)
            .setProductId(productId)
            .setReviewId(reviewId)
            .setIndex(Long.parseLong(index))
            .setMediaType(MediaType.IMAGE.name())
            .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
            .build();
        logEvent(logItem);
    }

    /**
     * saveReferrer runs before the view event, which has no fields, is sent.
     */
    public static void logImageGalleryView() {
        saveReferrer(loadString(R.string.review_image_gallery_page));
        ReviewImageGalleryView logItem = 
            ReviewImageGalleryView.newBuilder()
            .build();
        logEvent(logItem);
    }
}
