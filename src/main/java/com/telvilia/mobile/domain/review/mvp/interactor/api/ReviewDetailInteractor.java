/*
 * Fetches one review from the server, using the seller review find endpoint when a seller review
 * id is given and the plain find endpoint otherwise, and passes the response to a
 * ReviewDetailHttpResponseCallback wrapping the ReviewDetailCallback. The device user's
 * interceptor is collected once in the constructor and attached to every request. fetchReview
 * checks connectivity, then builds and runs a request only if the one held in the request field
 * has finished, and cancelRequest stops that same request. Call setCallback before fetchReview,
 * because the callback is captured when each request starts.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.domain.review.ReviewNetworkRequests;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewFindVO;
import com.telvilia.mobile.domain.review.mvp.interactor.callback.ReviewDetailCallback;
import com.telvilia.mobile.domain.review.mvp.interactor.callback.response.ReviewDetailHttpResponseCallback;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewDetailInteractor implements ReviewInteractor {
    private ReviewDetailCallback callback;
    private IRequest request;
    private final ModuleLazy<DeviceUser> deviceUser = new ModuleLazy<>(CommonModule.DEVICE_USER);
    private List<Interceptor> interceptors;

    public ReviewDetailInteractor() {
        this.interceptors = new ArrayList<>();
        this.interceptors.add(deviceUser.get().getInterceptor());
    }

    /**
     * Each id is sent only when ReviewCommon.hasValidRating accepts it, so with both ids rejected
     * the request carries no parameters; the entries are copied into a list in HashMap iteration
     * order.
     */
    private IRequest buildFindRequest(String reviewId, String sellerReviewId) {
        Map<String, String> params = new HashMap<>();

        if (ReviewCommon.hasValidRating(reviewId)) {
            params.put("reviewId", reviewId);
        }

        if (ReviewCommon.hasValidRating(sellerReviewId)) {
            params.put("sellerReviewId", sellerReviewId);
        }

        List<Map.Entry<String, String>> paramsList = new ArrayList<>();
        paramsList.addAll(params.entrySet());

        // A seller review id switches the request to the seller review endpoint
        return Network.request(ReviewNetworkRequests.getUrl(ReviewCommon.hasValidRating(sellerReviewId) ? ReviewNetworkRequests.ReviewUrlType.SELLER_FIND : ReviewNetworkRequests.ReviewUrlType.FIND), JsonReviewFindVO.class)
                .headers(NetworkUtil.getCommonHeaders())
                .interceptors(interceptors)
                .params(paramsList)
                .retryable(true)
                .build();
    }

    public void cancelRequest() {
        if (null != request) {
            request.cancel();
        }
    }

    public void fetchReview(String reviewId, String sellerReviewId) {
        Context c = ModuleManager.get(CommonModule.APPLICATION_CONTEXT);
        if (!NetworkInfoUtil.isNetworkAvailable(c)) {
            // With no connection the caller still gets onFinish so it can leave its loading state,
            // but nothing is requested; with no callback set nothing is reported.
            if (callback != null) {
                callback.onFinish();
            }

            return;
        }

        // Only start a new request when no request is still running
        if (null == request || request.isFinished()) {
            request = buildFindRequest(reviewId, sellerReviewId);
            // The current callback is handed over here, so a later setCallback does not redirect
            // this response.
            request.execute(new ReviewDetailHttpResponseCallback(callback));
        }
    }

    public void setCallback(ReviewDetailCallback callback) {
        this.callback = callback;
    }
}
