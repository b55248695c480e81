/*
 * Builds and sends the requests for seller reviews: list, search, find, smart filters, and like or
 * dislike. Each method turns its inputs into a parameter list, picks a URL type, and stores the
 * built request in the shared request field before executing it with a ReviewCallback and a
 * request code. GETs come from createRequest and the like/dislike POST from
 * createSecondaryRequest. Both append the interceptor list given to setInterceptors. No loading
 * guard exists here, so every call is executed, and cancel() reaches only the request built last.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.renew;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.ReviewListParam;
import com.telvilia.mobile.domain.review.ReviewNetworkRequests;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewListVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewFindVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewLikeVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewSmartFilterVO;
import com.telvilia.mobile.domain.review.network.url.ReviewSearchParam;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellerReviewListInteractor implements IReviewListInteractor {

    private final DeviceUser deviceUser;
    private final CoupangNetwork network;
    private IRequest request;
    /**
     * Holds the caller's list itself, not a copy. findReview clears this same list, so the caller
     * and every later request see it empty afterwards.
     */
    private List<Interceptor> interceptors;

    public SellerReviewListInteractor(@NonNull CoupangNetwork network,
                                      @NonNull DeviceUser deviceUser) {
        this.network = network;
        this.deviceUser = deviceUser;
    }

    private List<Map.Entry<String, String>> buildReviewListParams(ReviewListParam param) {
        final Map<String, String> params = new HashMap<>();
        params.put("productId", param.getProductId());
        params.put("reviewCategoryId", param.getReviewCategoryId());
        // ratingSummary is "true" for page 0 or below. Page -1 is sent as "0". For example, page
        // -1 gives ratingSummary "true" and page "0", page 0 gives "true" and "0", and page 2
        // gives "false" and "2".
        params.put("ratingSummary", String.valueOf(param.getPage() <= 0));
        params.put("page", param.getPage() == -1 ? "0" : String.valueOf(param.getPage()));
        if (param.isSortByOrderScore()) {
            params.put("sortBy", "ORDER_SCORE_ASC");
        } else {
            params.put("sortBy", "DATE_DESC");
        }
        // hasComments is sent as "false" on every list request.
        params.put("hasComments", String.valueOf(false));

        params.put("surveySummary", String.valueOf(param.hasSurveySummary()));

        // Role Code
        if (StringUtil.isNotEmpty(param.getRoleCode())) {
            params.put("roleCode", param.getRoleCode());
        }

        // VendorId
        if (StringUtil.isNotEmpty(param.getVendorId())) {
            params.put("vendorId", param.getVendorId());
        }

        List<Map.Entry<String, String>> paramList = new ArrayList<>();
        paramList.addAll(params.entrySet());
        return paramList;
    }

    private List<Map.Entry<String, String>> buildSearchParams(ReviewSearchParam param) {
        final Map<String, String> params = new HashMap<>();

        if (StringUtil.isNotEmpty(param.getReviewerMemberId())) {
            params.put("reviewerMemberId", param.getReviewerMemberId());
        }

        if (StringUtil.isNotEmpty(param.getQuery())) {
            params.put("q", param.getQuery());
        }

        if (StringUtil.isNotEmpty(param.getProductId())) {
            params.put("productId", param.getProductId());
        }

        if (StringUtil.isNotEmpty(param.getReviewCategoryId())) {
            params.put("reviewCategoryId", param.getReviewCategoryId());
        }

        // Without a sort, "listOrder" is used. Without a direction, "asc" is used, so both keys
        // are always present.
        if (StringUtil.isNotEmpty(param.getSort())) {
            params.put("sort", param.getSort());
        } else {
            params.put("sort", "listOrder");
        }

        if (StringUtil.isNotEmpty(param.getDirection())) {
            params.put("direction", param.getDirection());
        } else {
            params.put("direction", "asc");
        }

        // page is sent as given, even zero or negative. Only pageSize has a fallback.
        params.put("page", String.valueOf(param.getPage()));

        // pageSize가 지정되지 않으면 기본값 30을 사용한다
        if (param.getPageSize() > 0) {
            params.put("pageSize", String.valueOf(param.getPageSize()));
        } else {
            params.put("pageSize", String.valueOf(30));
        }

        // Role Code
        if (StringUtil.isNotEmpty(param.getRoleCode())) {
            params.put("roleCode", param.getRoleCode());
        }

        // VendorId
        if (StringUtil.isNotEmpty(param.getVendorId())) {
            params.put("vendorId", param.getVendorId());
        }

        List<Map.Entry<String, String>> paramList = new ArrayList<>();
        paramList.addAll(params.entrySet());
        return paramList;
    }

    private IRequest createRequest(Class clazz, String url, List<Map.Entry<String, String>> params) {
        return network
                .get(url, clazz)
                .addInterceptor(deviceUser.getUserInterceptor())
                .addInterceptors(interceptors)
                .setParams(params)
                .setDefaultErrorHandling(true)
                .build();
    }

    /**
     * Same chain as createRequest but as a POST, which only likeReview uses.
     */
    private IRequest createSecondaryRequest(Class clazz, String url, List<Map.Entry<String, String>> params) {
        return network
                .post(url, clazz)
                .addInterceptor(deviceUser.getUserInterceptor())
                .addInterceptors(interceptors)
                .setParams(params)
                .setDefaultErrorHandling(true)
                .build();
    }

    private void sendRequest(IRequest request, HttpResponseCallback callback) {
        request.execute(callback);
    }

    @Override
    public void getSmartFilterReviews(String productId, String vendorId, String roleCode, @NonNull IReviewCallback callback) {
        final Map<String, String> params = new HashMap<>();
        // A null productId is sent as an empty string, so the key is always present.
        params.put("productId", productId != null ? productId : "");

        if (StringUtil.isNotEmpty(vendorId)) {
            params.put("vendorId", vendorId);
        }

        // Role Code
        if (StringUtil.isNotEmpty(roleCode)) {
            params.put("roleCode", roleCode);
        }

        List<Map.Entry<String, String>> paramList = new ArrayList<>();
        paramList.addAll(params.entrySet());

        final String url = ReviewNetworkRequests.getUrl(ReviewNetworkRequests.ReviewUrlType.REVIEW_SMART_FILTERS);
        request = createRequest(JsonReviewSmartFilterVO.class, url, paramList);
        // Code 48 tags the smart-filter result. The extra false argument is passed to
        // ReviewCallback unchanged.
        sendRequest(request, new ReviewCallback(48, callback, false));
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void setInterceptors(List<Interceptor> interceptors) {
        this.interceptors = interceptors;
    }

    @Override
    public void searchReviews(ReviewSearchParam param, @NonNull IReviewCallback callback) {
        // A null param returns without a request or callback.
        if (param == null) {
            return;
        }

        final String url = ReviewNetworkRequests.getUrl(ReviewNetworkRequests.ReviewUrlType.SELLER_REVIEW_SEARCH);
        request = createRequest(JsonReviewListVO.class, url, buildSearchParams(param));
        sendRequest(request, new ReviewCallback(0, callback));
    }

    /**
     * @param reviewId 리뷰 ID
     */
    @Override
    public void findReview(String reviewId, @NonNull IReviewCallback callback) {
        // This clears the list shared through setInterceptors, so the find request and all later
        // requests run without those interceptors.
        if (interceptors != null) {
            interceptors.clear();
        }

        final Map<String, String> params = new HashMap<>();
        // With an empty id, the request is still sent, but with no parameters at all.
        if (StringUtil.isNotEmpty(reviewId)) {
            params.put("sellerReviewId", reviewId);
        }

        List<Map.Entry<String, String>> paramList = new ArrayList<>();
        paramList.addAll(params.entrySet());

        final String url = ReviewNetworkRequests.getUrl(ReviewNetworkRequests.ReviewUrlType.SELLER_FIND);
        request = createRequest(JsonReviewFindVO.class, url, paramList);
        sendRequest(request, new ReviewCallback(14, callback));
    }

    @Override
    public void getProductReviews(ReviewListParam param, boolean morePage, @NonNull IReviewCallback callback) {
        if (param == null) {
            return;
        }

        final String url = ReviewNetworkRequests.getUrl(ReviewNetworkRequests.ReviewUrlType.SELLER_LIST);
        request = createRequest(JsonReviewListVO.class, url, buildReviewListParams(param));

        // The code tells a first-page load (0) apart from a more-page load (56) in the same
        // callback.
        int code = 0;
        if (morePage) {
            code = 56;
        }

        sendRequest(request, new ReviewCallback(code, callback));
    }

    /**
     * @param reviewId 리뷰 ID
     */
    @Override
    public void likeReview(String reviewId, boolean enable, @NonNull IReviewCallback callback) {
        if (StringUtil.isEmpty(reviewId)) {
            return;
        }

        final Map<String, String> params = new HashMap<>();
        params.put("sellerReviewId", reviewId);

        List<Map.Entry<String, String>> paramList = new ArrayList<>();
        paramList.addAll(params.entrySet());

        // enable chooses the like URL and false chooses the dislike URL. Both go out as a POST
        // with code 15.
        ReviewNetworkRequests.ReviewUrlType type = enable ? ReviewNetworkRequests.ReviewUrlType.SELLER_LIKE :
                ReviewNetworkRequests.ReviewUrlType.SELLER_DISLIKE;
        final String url = ReviewNetworkRequests.getUrl(type);
        request = createSecondaryRequest(JsonReviewLikeVO.class, url, paramList);
        sendRequest(request, new ReviewCallback(15, callback, false));
    }
}
