/*
 * Loads the attached images of a product or of a seller review, and a product's videos, through
 * the shared steps of ReviewApiInteractor.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.legacy;

import android.content.Context;

import com.telvilia.mobile.domain.review.ReviewNetworkRequests;
import com.telvilia.mobile.domain.review.network.ReviewVideoListRequest;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ReviewAttachmentApiInteractor extends ReviewApiInteractor{

    public ReviewAttachmentApiInteractor(Context context) {
        super(context);
    }

    public void requestAttachedImages(String productId, int pageIndex, String types, final String sellerReviewId) {
        // A non-empty seller review id selects that review's image list and productId goes unused;
        // otherwise the images are listed by product. Both report under request type 8.
        if (StringUtil.isNotEmpty(sellerReviewId)) {
            executeSteps(new ReviewNetworkRequests.SellerReviewAttachedImageListRequestSteps(sellerReviewId, pageIndex, types, this),
                    8);
        } else {
            executeSteps(new ReviewNetworkRequests.ReviewAttachedImageListRequestSteps(productId, pageIndex, types, this),
                    8);
        }
    }

    public void requestVideos(String productId, int pageIndex, String types) {
        executeSteps(new ReviewVideoListRequest(this, pageIndex, productId, types), 49);
    }
}
