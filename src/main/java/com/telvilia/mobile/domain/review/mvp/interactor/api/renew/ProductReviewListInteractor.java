/*
 * Sends review list, search, smart filter, writable info, find and like requests over
 * CoupangNetwork, and routes each response to an IReviewCallback through ReviewCallback. Each
 * public method turns its arguments into query entries and builds a GET or POST that carries the
 * device user's cookies and the current interceptors. It then stores that request in the request
 * field and executes it. Only the last built request is kept, so cancel reaches only the most
 * recent call. Each request is tagged with a fixed request type number, which the caller gets back
 * as tag.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.renew;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.ReviewListParam;
import com.telvilia.mobile.domain.review.ReviewNetworkRequests;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewListVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewFindVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewLikeVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewSmartFilterVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewWritableVO;
import com.telvilia.mobile.domain.review.network.url.ReviewSearchParam;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductReviewListInteractor implements IProductReviewListInteractor {
    private final DeviceUser deviceUser;
    private final CoupangNetwork coupangNetwork;
    /**
     * Overwritten by every request method; an earlier request is no longer reachable from cancel
     * once a later one is built.
     */
    private IRequest request;
    /**
     * Held by reference from setInterceptors and attached to each request when it is built; null
     * until set.
     */
    private List<Interceptor> interceptors;

    public ProductReviewListInteractor(@NonNull final CoupangNetwork coupangNetwork,
                                       @NonNull final DeviceUser deviceUser) {
        this.coupangNetwork = coupangNetwork;
        this.deviceUser = deviceUser;
    }

    /**
     * Collects the queries in a HashMap, so each key appears once and the entry order follows the
     * map, not the order of the put calls.
     */
    private List<Map.Entry<String, String>> buildProductListParams(final ReviewListParam param) {
        final Map<String, String> params = new HashMap<>();
        params.put("productId", param.getProductId());
        params.put("reviewCategoryId", param.getReviewCategoryId());
        // ratingSummary is "true" only for page 0 or below; for example, page 0 or -1 gives "true"
        // and page 2 gives "false".
        params.put("ratingSummary", String.valueOf(param.getPage() <= 0));
        // page -1 is sent as "0" and any other value as is, so -1 and 0 both send page=0 with
        // ratingSummary=true.
        params.put("page", param.getPage() == -1 ? "0" : String.valueOf(param.getPage()));
        if (param.isOrderScoreSort()) {
            params.put("sortBy", "ORDER_SCORE_ASC");
        } else {
            params.put("sortBy", "DATE_DESC");
        }
        // Rating filters are joined with commas, so filters 4 and 5 become "4,5"; an empty list
        // leaves the key out.
        if (CollectionUtil.isNotEmpty(param.getRatingFilters())) {
            params.put("ratings", TextUtils.join(",", param.getRatingFilters()));
        }
        // hasComments is always sent as "false", while surveySummary follows the parameter.
        params.put("hasComments", String.valueOf(false));
        params.put("surveySummary", String.valueOf(param.isSurveySummary()));
        // roleCode and vendorId are added only when non-empty, so empty values never reach the
        // query.
        if (StringUtil.isNotEmpty(param.getRoleCode())) {
            params.put("roleCode", param.getRoleCode());
        }
        if (StringUtil.isNotEmpty(param.getVendorId())) {
            params.put("vendorId", param.getVendorId());
        }
        final List<Map.Entry<String, String>> queries = new ArrayList<>();
        queries.addAll(params.entrySet());
        return queries;
    }

    /**
     * Unlike the product list, every search field is optional, and sort, direction and page size
     * fall back to defaults.
     */
    private List<Map.Entry<String, String>> buildSearchParams(final ReviewSearchParam param) {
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
        // An empty sort becomes "listOrder", and an empty direction becomes "asc".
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
        // page is sent as given, without the -1 mapping used for the product list.
        params.put("page", String.valueOf(param.getPage()));
        // A page size of 0 or below becomes 30; for example, -1 sends pageSize=30, while 20 sends
        // 20.
        if (param.getPageSize() > 0) {
            params.put("pageSize", String.valueOf(param.getPageSize()));
        } else {
            params.put("pageSize", String.valueOf(30));
        }
        if (StringUtil.isNotEmpty(param.getRoleCode())) {
            params.put("roleCode", param.getRoleCode());
        }
        if (StringUtil.isNotEmpty(param.getVendorId())) {
            params.put("vendorId", param.getVendorId());
        }
        List<Map.Entry<String, String>> queries = new ArrayList<>();
        queries.addAll(params.entrySet());
        return queries;
    }

    /**
     * Cookies are read from the device user when the request is built, interceptors are taken from
     * the field as it stands then, and a JSON response is expected.
     */
    private IRequest buildGetRequest(final Class<?> resultClass, final String url,
                                     final List<Map.Entry<String, String>> queries) {
        return coupangNetwork.get(url, resultClass).setCookies(deviceUser.getCookies()).setInterceptors(interceptors)
            .setQueries(queries).setJsonResponse(true).build();
    }

    /**
     * Same setup as buildGetRequest but sent as a POST, with the entries still set as queries.
     */
    private IRequest buildPostRequest(final Class<?> resultClass, final String url,
                                      final String tag, final List<Map.Entry<String, String>> queries) {
        return coupangNetwork.post(url, resultClass).setCookies(deviceUser.getCookies()).setInterceptors(interceptors)
            .setQueries(queries).setJsonResponse(true).build();
    }

    private void execute(final IRequest request, final HttpResponseCallback callback) {
        request.execute(callback);
    }

    /**
     * A null productId is sent as an empty string, and vendorId and roleCode are added only when
     * non-empty; passing false to ReviewCallback keeps onReviewStarted from firing.
     */
    @Override
    public void getSmartFilterReviews(final String productId, final String vendorId, final String roleCode, @NonNull final IReviewCallback iReviewCallback) {
        final Map<String, String> params = new HashMap<>();
        params.put("productId", productId == null ? "" : productId);
        if (StringUtil.isNotEmpty(vendorId)) {
            params.put("vendorId", vendorId);
        }
        if (StringUtil.isNotEmpty(roleCode)) {
            params.put("roleCode", roleCode);
        }
        final List<Map.Entry<String, String>> queries = new ArrayList<>();
        queries.addAll(params.entrySet());
        request = buildGetRequest(JsonReviewSmartFilterVO.class,
            ReviewNetworkRequests.getUrl(ReviewNetworkRequests.ReviewUrlType.REVIEW_SMART_FILTERS), queries);
        execute(request, new ReviewCallback(48, iReviewCallback, false));
    }

    /**
     * Cancels only the request stored by the latest call; before any call, request is null and
     * nothing happens.
     */
    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to it, including the clear in
     * findReview, affect every request built afterwards.
     */
    @Override
    public void setInterceptors(final List<Interceptor> interceptors) {
        this.interceptors = interceptors;
    }

    /**
     * As with smart filters, a null productId becomes an empty string and no start is reported.
     */
    @Override
    public void getWritableReviews(final String productId, @NonNull final IReviewCallback iReviewCallback) {
        final Map<String, String> params = new HashMap<>();
        params.put("productId", productId == null ? "" : productId);
        final List<Map.Entry<String, String>> queries = new ArrayList<>();
        queries.addAll(params.entrySet());
        request = buildGetRequest(JsonReviewWritableVO.class,
            ReviewNetworkRequests.getUrl(ReviewNetworkRequests.ReviewUrlType.WRITABLE_INFO), queries);
        execute(request, new ReviewCallback(53, iReviewCallback, false));
    }

    @Override
    public void searchReviews(final ReviewSearchParam searchParam, @NonNull final IReviewCallback iReviewCallback) {
        // A null searchParam returns without any callback, so the listener hears nothing.
        if (searchParam == null) {
            return;
        }
        final ReviewNetworkRequests.ReviewUrlType reviewUrlType;
        // A non-empty reviewerMemberId selects the reviewer-profile search URL; otherwise the
        // general search URL is used.
        if (StringUtil.isNotEmpty(searchParam.getReviewerMemberId())) {
            reviewUrlType = ReviewNetworkRequests.ReviewUrlType.REVIEW_SEARCH_REVIEWER_PROFILE_REVIEWS;
        } else {
            reviewUrlType = ReviewNetworkRequests.ReviewUrlType.REVIEW_SEARCH;
        }
        final List<Map.Entry<String, String>> queries = buildSearchParams(searchParam);
        request = buildGetRequest(JsonReviewListVO.class, ReviewNetworkRequests.getUrl(reviewUrlType), queries);
        // The two-argument ReviewCallback reports onReviewStarted, with request type 0.
        execute(request, new ReviewCallback(0, iReviewCallback));
    }

    @Override
    public void findReview(final String reviewId, @NonNull final IReviewCallback iReviewCallback) {
        // Empties the shared interceptor list in place, so this request and every later one on
        // this instance are built without interceptors, and any other holder of that list sees it
        // emptied.
        if (interceptors != null) {
            interceptors.clear();
        }
        final Map<String, String> params = new HashMap<>();
        // An empty reviewId leaves the reviewId query out entirely rather than sending an empty
        // value.
        if (StringUtil.isNotEmpty(reviewId)) {
            params.put("reviewId", reviewId);
        }
        final List<Map.Entry<String, String>> queries = new ArrayList<>();
        queries.addAll(params.entrySet());
        request = buildGetRequest(JsonReviewFindVO.class,
            ReviewNetworkRequests.getUrl(ReviewNetworkRequests.ReviewUrlType.FIND), queries);
        execute(request, new ReviewCallback(14, iReviewCallback));
    }

    @Override
    public void getProductReviews(final ReviewListParam reviewListParam, final boolean isInit,
                                  @NonNull final IReviewCallback iReviewCallback) {
        // A null parameter returns with no callback.
        if (reviewListParam == null) {
            return;
        }
        final List<Map.Entry<String, String>> queries = buildProductListParams(reviewListParam);
        request = buildGetRequest(JsonReviewListVO.class,
            ReviewNetworkRequests.getUrl(ReviewNetworkRequests.ReviewUrlType.PRODUCT_LIST), queries);
        // isInit selects request type 56, otherwise 0, so the callback can tell the two kinds of
        // load apart.
        execute(request, new ReviewCallback(isInit ? 56 : 0, iReviewCallback));
    }

    @Override
    public void likeReview(final String reviewId, final boolean isLikeAction,
                           @NonNull final IReviewCallback iReviewCallback) {
        // An empty reviewId returns with no callback.
        if (StringUtil.isEmpty(reviewId)) {
            return;
        }

        final Map<String, String> params = new HashMap<>();
        params.put("reviewId", reviewId);

        final List<Map.Entry<String, String>> queries = new ArrayList<>();
        queries.addAll(params.entrySet());
        final String tag = getClass().getSimpleName();
        // isLikeAction true selects the LIKE URL and false selects DISLIKE; both POST the same
        // reviewId query.
        request = buildPostRequest(JsonReviewLikeVO.class, ReviewNetworkRequests.getUrl(isLikeAction
            ? ReviewNetworkRequests.ReviewUrlType.LIKE : ReviewNetworkRequests.ReviewUrlType.DISLIKE), tag, queries);
        // No start is reported for likes.
        execute(request, new ReviewCallback(15, iReviewCallback, false));
    }
}
