/*
 * Builds and sends review requests for one user through the shared network client and reports each
 * result through a review callback. Every request carries a status interceptor, then the device
 * user's interceptor, then any list set through setInterceptors, and is built with caching off.
 * The interceptor keeps the shared status field in step with the request, and execute reads that
 * field so a new call is dropped while one is LOADING. The request field always holds the last
 * built request, even when it was not sent.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.renew;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.ReviewNetworkRequests;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewDeleteVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewFindVO;
import com.telvilia.mobile.domain.review.model.dto.JsonWrittenReviewListVO;
import com.telvilia.mobile.domain.review.model.dto.JsonWrittenReviewVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WrittenReviewListInteractor implements IWrittenReviewListInteractor {

    private final CoupangNetwork network;
    private final DeviceUser deviceUser;

    private Status status;
    private IRequest request;

    private List<Interceptor> interceptors;

    public WrittenReviewListInteractor(CoupangNetwork network, DeviceUser deviceUser) {
        this.network = network;
        this.deviceUser = deviceUser;
    }

    /**
     * Interceptor order is fixed: the status interceptor, then the device user's interceptor, then
     * the caller's list, in that order.
     */
    private IRequest buildGetRequest(Class clazz, String url, List<Map.Entry<String, String>> params) {
        return network.get(url, clazz)
                      .addInterceptor(new WrittenReviewListInteractor.StatusInterceptor())
                      .addInterceptor(deviceUser.getInterceptor())
                      .addInterceptors(interceptors)
                      .setParams(params)
                      .setCacheEnabled(false)
                      .build();

    }

    private IRequest buildPostRequest(Class clazz, String url, List<Map.Entry<String, String>> params) {
        return network.post(url, clazz)
                      .addInterceptor(new WrittenReviewListInteractor.StatusInterceptor())
                      .addInterceptor(deviceUser.getInterceptor())
                      .addInterceptors(interceptors)
                      .setParams(params)
                      .setCacheEnabled(false)
                      .build();

    }

    /**
     * Status starts as null, which is not LOADING, so the first call always proceeds. After an
     * error, a cancel or a response, the status is INIT or LOADED, so later calls go through. A
     * call made while a request is running returns without enqueueing and without notifying its
     * callback.
     */
    private void execute(IRequest request, HttpResponseCallback callback) {
        if(status == Status.LOADING) {
            return;
        }

        request.enqueue(callback);
    }

    @Override
    public void getWrittenReviews(String reviewid, String spid, @NonNull IReviewCallback callback) {
        // Empties, in place, the list passed to setInterceptors, so caller interceptors are not
        // attached to this request.
        if(interceptors != null) {
            interceptors.clear();
        }

        String url = ReviewNetworkRequests.getUrl(ReviewNetworkRequests.ReviewUrlType.DELETE);
        Map<String, String> queries = new HashMap<>();
        // The reviewId is put even when it is null or empty, unlike the other methods, which skip
        // an empty id.
        queries.put("reviewId", reviewid);

        // For example, spid "" keeps the DELETE URL with only reviewId, while spid "s9" switches
        // to DELETE_WITH_SELLER and adds sellerReviewId=s9.
        if(StringUtil.isNotEmpty(spid)) {
            url = ReviewNetworkRequests.getUrl(ReviewNetworkRequests.ReviewUrlType.DELETE_WITH_SELLER);
            queries.put("sellerReviewId", String.valueOf(spid));
        }

        List<Map.Entry<String, String>> params = new ArrayList<>();
        // Parameters follow HashMap iteration order, not the order in which they were put.
        params.addAll(queries.entrySet());

        request = buildPostRequest(JsonReviewDeleteVO.class, url, params);
        execute(request, new ReviewCallback(33, callback));
    }

    @Override
    public void getWrittenReviewDetail(String reviewId, @NonNull IReviewCallback callback) {
        if(interceptors != null) {
            interceptors.clear();
        }

        Map<String, String> queries = new HashMap<>();

        // An empty or null reviewId sends the request with no parameters.
        if(StringUtil.isNotEmpty(reviewId)) {
            queries.put("reviewId", reviewId);
        }

        List<Map.Entry<String, String>> params = new ArrayList<>();
        params.addAll(queries.entrySet());

        String url = ReviewNetworkRequests.getUrl(ReviewNetworkRequests.ReviewUrlType.FIND);

        request = buildGetRequest(JsonReviewFindVO.class, url, params);
        execute(request, new ReviewCallback(14, callback));
    }

    @Override
    public void setInterceptors(List<Interceptor> interceptors) {
        this.interceptors = interceptors;
    }

    /**
     * Unlike the other request methods, this one does not clear the caller's interceptors, so they
     * are attached to this request.
     */
    @Override
    public void getWrittenReviewsPage(String profileId, int page,  @NonNull IReviewCallback callback) {
        Map<String, String> queries = new HashMap<>();
        queries.put("memberId", profileId);
        // The page number is sent as decimal text, for example page 3 becomes "3".
        queries.put("page", String.valueOf(page));

        List<Map.Entry<String, String>> params = new ArrayList<>();
        params.addAll(queries.entrySet());

        String url = ReviewNetworkRequests.getUrl(ReviewNetworkRequests.ReviewUrlType.REVIEWER_WRITTEN_REVIEWS);

        request = buildGetRequest(JsonWrittenReviewListVO.class, url, params);
        execute(request, new ReviewCallback(26, callback));
    }

    @Override
    public void deleteWrittenReview(String reviewId,@NonNull IReviewCallback callback) {
		if(interceptors != null) {
			interceptors.clear();
		}

        Map<String, String> queries = new HashMap<>();
        if(StringUtil.isNotEmpty(reviewId)) {
            queries.put("reviewId", reviewId);
        }

		List<Map.Entry<String, String>> params = new ArrayList<>();
		params.addAll(queries.entrySet());

		String url = ReviewNetworkRequests.getUrl(ReviewNetworkRequests.ReviewUrlType.SELLER_REVIEW_WITH_PRODUCT_REVIEW);
		request = buildGetRequest(JsonWrittenReviewVO.class, url, params);
		execute(request, new ReviewCallback(59, callback));
    }

    private enum Status {
        INIT, LOADING, LOADED
    }

    /**
     * As an inner class, it writes the enclosing interactor's status directly. That status is the
     * one execute checks before sending.
     */
    private class StatusInterceptor extends Interceptor {

        @Override
        public void onCanceled() {
            super.onCanceled();
            status = Status.INIT;
        }

        @Override
        public void onError(HttpNetworkError error) {
            super.onError(error);
            status = Status.INIT;
        }

        @Override
        public void onRequestStart(HttpRequest request) {
            super.onRequestStart(request);
            status = Status.LOADING;
        }

        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            status = Status.LOADED;
        }
    }
}
