/*
 * Requests the writable-review filter for a product by passing a ReviewWritableFilterRequest to
 * the base class's connectivity-checked request flow.
 */
package com.telvilia.mobile.domain.review.data.legacy.interactor;

import android.content.Context;

import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.domain.review.data.legacy.requeststep.ReviewWritableFilterRequest;

public class ReviewWritableFilterApiInteractor extends ReviewApiInteractor {

    private final NetworkUtilProvider networkUtilProvider;

    public ReviewWritableFilterApiInteractor(final Context context, final NetworkUtilProvider networkUtilProvider) {
        super(context);
        this.networkUtilProvider = networkUtilProvider;
    }

    /**
     * Results arrive on the inherited callback tagged with request code 53, which is passed back
     * with every success, failure or offline report for this request.
     */
    public void requestWritableFilter(final String productId) {
        requestWithNetworkCheck(
                new ReviewWritableFilterRequest(this, networkUtilProvider, productId),
                53
        );
    }
}
