/*
 * Loads the writable-review filter for a given path by running a ReviewWritableFilterRequest,
 * built with this interactor, through the inherited executeSteps.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.legacy;

import android.content.Context;

import com.telvilia.mobile.domain.review.network.ReviewWritableFilterRequest;

public class ReviewWritableFilterApiInteractor extends ReviewApiInteractor {
    public ReviewWritableFilterApiInteractor(Context activity) {
        super(activity);
    }

    public void loadWritableFilter(String writablePath) {
        executeSteps(new ReviewWritableFilterRequest(this, writablePath), 53);
    }
}
