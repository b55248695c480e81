/*
 * Logs a tap on a video in the review gallery, using the shared gallery item event with its media
 * type fixed to video.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.schema.ReviewImageGalleryItemClick;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;

public class ReviewVideoGalleryLogInteractor extends ReviewBaseLogInteractor {

    public static void logVideoItemClick(final String mediaId, final String reviewId, final String productId, final String itemIndex) {
        // mediaId must be whole-number text, because Long.parseLong turns it into a long and
        // throws NumberFormatException otherwise. itemIndex is passed on as a string.
        // MediaType.VIDEO.name() yields "VIDEO".
        logEvent(ReviewImageGalleryItemClick.newBuilder().setReviewId(reviewId).setProductId(productId).setMediaId(Long.parseLong(mediaId))
                .setMediaType(MediaType.VIDEO.name()).setItemIndex(itemIndex)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }
}
