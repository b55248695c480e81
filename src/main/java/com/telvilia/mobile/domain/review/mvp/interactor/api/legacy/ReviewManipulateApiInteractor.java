/*
 * Deletes or saves a review. Each method wraps its argument and this interactor in a request-steps
 * object from ReviewNetworkRequests and runs it through the inherited executeSteps.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.legacy;

import android.content.Context;

import com.telvilia.mobile.domain.review.ReviewNetworkRequests;
import com.telvilia.mobile.domain.review.model.dto.ReviewWriteVO;

public class ReviewManipulateApiInteractor extends ReviewApiInteractor {

    public ReviewManipulateApiInteractor(final Context activity) {
        super(activity);
    }

    public void deleteReview(final String reviewId) {
        executeSteps(new ReviewNetworkRequests.DeleteReviewRequestSteps(reviewId, this), 33);
    }

    public void saveReview(final ReviewWriteVO reviewWriteVO) {
        // The whole write object goes to the save steps unchanged.
        executeSteps(new ReviewNetworkRequests.SaveReviewRequestSteps(reviewWriteVO, this), 1);
    }
}
