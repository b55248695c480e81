/*
 * Logs a tab click in the review image gallery with the tapped image's id and the current view.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.schema.ReviewImageGalleryTabClick;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;

public class ReviewMediaGalleryLogInteractor extends ReviewBaseLogInteractor {

    /**
     * imageId must be a decimal long such as "1024"; Long.parseLong throws NumberFormatException
     * on anything else, including null.
     */
    public static void logTabClick(String imageId) {
        logEvent(ReviewImageGalleryTabClick.builder()
                .withImageId(Long.parseLong(imageId))
                .withExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                .build());
    }
}
