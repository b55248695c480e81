/*
 * Loads a reviewer's profile, uploads a reviewer image or resets it, each keyed by member id.
 * Every call builds a request-steps object holding this interactor and passes it to the inherited
 * executeSteps.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.legacy;

import android.content.Context;

import com.telvilia.mobile.domain.review.ReviewNetworkRequests;

public class ReviewProfileApiInteractor extends ReviewApiInteractor {
    public ReviewProfileApiInteractor(Context activity) {
        super(activity);
    }

    public void loadReviewerProfile(String memberId) {
        executeSteps(new ReviewNetworkRequests.ReviewerProfileRequestSteps(this, memberId), 21);
    }

    /**
     * The boolean flag is handed to the upload steps unchanged.
     */
    public void uploadReviewerImage(String memberId, String imagePath, boolean uploadUploadPrivateImage) {
        executeSteps(new ReviewNetworkRequests.ReviewerImageUploadRequestSteps(this, memberId, imagePath, uploadUploadPrivateImage), 23);
    }

    public void resetReviewerImage(String memberId) {
        executeSteps(new ReviewNetworkRequests.ResetReviewerImageRequestSteps(this, memberId), 24);
    }
}
