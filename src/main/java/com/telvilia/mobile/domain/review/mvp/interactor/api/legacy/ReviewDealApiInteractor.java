/*
 * Sends one request, built from the seller product id, through ReviewApiInteractor's shared steps;
 * its results are reported under request type 28.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.legacy;

import android.content.Context;

import com.telvilia.mobile.domain.review.ReviewNetworkRequests;

public class ReviewDealApiInteractor extends ReviewApiInteractor {

    public ReviewDealApiInteractor(Context context) {
        super(context);
    }

    public void requestCoupangSrl(String sellerProductId) {
        executeSteps(new ReviewNetworkRequests.CoupangSrlRequestSteps(this, sellerProductId),
                28);
    }
}
