/*
 * Runs a review search by passing a ReviewSearchRequest, built from the parameter and the
 * inherited interceptors, to executeSteps.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.legacy;

import android.content.Context;

import com.telvilia.mobile.domain.review.network.ReviewSearchRequest;
import com.telvilia.mobile.domain.review.network.url.ReviewSearchParam;

public class ReviewSearchApiInteractor extends ReviewApiInteractor {
    public ReviewSearchApiInteractor(Context activity) {
        super(activity);
    }

    public void searchReviews(ReviewSearchParam param) {
        // A null parameter sends no request and triggers no callback.
        if (param == null) {
            return;
        }

        executeSteps(new ReviewSearchRequest(this, param, interceptors), 47);
    }
}
