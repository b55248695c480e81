/*
 * Loads product review lists and runs review searches, turning a ReviewListParam or
 * ReviewSearchParam into query parameters and a request that returns JsonReviewListVO. The list
 * builder feeds loadReviewList, loadReviewOptions and sortReviews, which differ in the response
 * callback they wrap around the shared ReviewListInteractorCallback and in whether connectivity is
 * checked first. searchReviews uses the search builder, with a path picked from the reviewer id.
 * All four share one request field, so a call made while an earlier request is unfinished is
 * dropped, and cancelRequest stops whichever request is current.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.ReviewListParam;
import com.telvilia.mobile.domain.review.ReviewNetworkRequests;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewListVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterOptionItemVO;
import com.telvilia.mobile.domain.review.mvp.interactor.callback.ReviewListInteractorCallback;
import com.telvilia.mobile.domain.review.mvp.interactor.callback.response.ReviewListHttpResponseCallback;
import com.telvilia.mobile.domain.review.mvp.interactor.callback.response.ReviewListOptionHttpResponseCallback;
import com.telvilia.mobile.domain.review.mvp.interactor.callback.response.ReviewListSortHttpResponseCallback;
import com.telvilia.mobile.domain.review.network.url.ReviewSearchParam;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewListInteractor implements ReviewInteractor {
    private ReviewListInteractorCallback callback;
    /**
     * Stays null until setInterceptors is called; the device user's interceptor is added
     * separately by each builder.
     */
    private List<Interceptor> interceptors;
    /**
     * Shared by list, option, sort and search calls, so only one of them runs at a time.
     */
    private IRequest request;
    private final Context context;
    private final CoupangNetwork network;
    private final DeviceUser deviceUser;

    public ReviewListInteractor(@NonNull Context context, @NonNull CoupangNetwork network, @NonNull DeviceUser deviceUser) {
        this.context = context;
        this.network = network;
        this.deviceUser = deviceUser;
    }

    @NonNull
    private String buildFilterString(@NonNull Map<String, ReviewExtraFilterOptionItemVO> filter) {
        // Entries whose option or option value is null are skipped, and the separator is set only
        // after the first append, so there is no leading comma; e.g. {color: "red", size: null
        // option} gives "color:red", in map iteration order.
        StringBuilder filterStringBuilder = new StringBuilder();
        String separator = "";

        // Joins the selected options as "key:value" pairs separated by commas
        for (Map.Entry<String, ReviewExtraFilterOptionItemVO> r : filter.entrySet()) {
            ReviewExtraFilterOptionItemVO option = r.getValue();

            if (option != null && option.getValue() != null) {
                filterStringBuilder.append(separator)
                        .append(r.getKey())
                        .append(":")
                        .append(option.getValue());
                separator = ",";
            }
        }

        return filterStringBuilder.toString();
    }

    private List<Map.Entry<String, String>> buildListParams(ReviewListParam reviewListParam) {
        Map<String, String> param = new HashMap<>();

        param.put("productId", reviewListParam.getProductId());
        param.put("reviewCategoryId", reviewListParam.getSellerId());
        // The sort type doubles as the page number: -1 gives ratingSummary "true" and page "0", 0
        // gives "true" and "0", 3 gives "false" and "3".
        param.put("ratingSummary", String.valueOf(reviewListParam.getSortType() <= 0));

        // -1 is sent as the first page
        param.put("page", reviewListParam.getSortType() == -1 ? "0" : String.valueOf(reviewListParam.getSortType()));

        // 포토리뷰이면 도움순, 아니면 최신순
        if (reviewListParam.isPhotoOnly()) {
            param.put("sortBy", VALUE_HELPFUL_DESC);
        } else {
            param.put("sortBy", VALUE_DATE_DESC);
        }

        // 별점 조회
        if (CollectionUtil.isNotEmpty(reviewListParam.getRatingFilters())) {
            // e.g. rating filters [5, 4] are sent as "5,4"; an empty or missing list sends no
            // ratings.
            param.put("ratings", TextUtils.join(",", reviewListParam.getRatingFilters()));
        }

        param.put("hasComments", String.valueOf(false));
        param.put("surveySummary", String.valueOf(reviewListParam.isVerifiedOnly()));

        if (StringUtil.isNotEmpty(reviewListParam.getKeyword())) {
            param.put("roleCode", reviewListParam.getKeyword());
        }

        if (StringUtil.isNotEmpty(reviewListParam.getFilterCode())) {
            param.put("vendorId", reviewListParam.getFilterCode());
        }

        // An offset of 0 is treated as unset and not sent.
        if (reviewListParam.getOffset() != 0L) {
            param.put("vendorItemId", String.valueOf(reviewListParam.getOffset()));
        }

        // filterType and filter are added together or not at all: both a tab key and a non-empty
        // map are needed, and the joined string must not be empty.
        if (StringUtil.isNotEmpty(reviewListParam.getTabKey()) && CollectionUtil.isNotEmptyMap(reviewListParam.getExtraFilters())) {
            String filterString = buildFilterString(reviewListParam.getExtraFilters());
            if (!filterString.isEmpty()) {
                param.put("filterType", reviewListParam.getTabKey());
                param.put("filter", filterString);
            }
        }

        // Runs after the extra-filter block, so a set attribute key replaces the joined filter
        // string; likewise a source key replaces filterType, e.g. tab "A" plus source "B" sends
        // filterType "B".
        if (StringUtil.isNotEmpty(reviewListParam.getAttributeKey())) {
            param.put("filter", String.valueOf(reviewListParam.getAttributeKey()));
        }

        if (StringUtil.isNotEmpty(reviewListParam.getSourceKey())) {
            param.put("filterType", String.valueOf(reviewListParam.getSourceKey()));
        }

        // Parameter order follows HashMap iteration and is not fixed.
        List<Map.Entry<String, String>> paramsList = new ArrayList<>();
        paramsList.addAll(param.entrySet());
        return paramsList;
    }

    /**
     * Empty optional fields are left out, while sort falls back to listOrder, direction to asc,
     * and a page size of zero or less to DEFAULT_PAGE_SIZE; page is always sent as given, even 0.
     */
    private List<Map.Entry<String, String>> buildSearchParams(ReviewSearchParam searchParam) {
        Map<String, String> param = new HashMap<>();

        if (StringUtil.isNotEmpty(searchParam.getReviewerMemberId())) {
            param.put("reviewerMemberId", searchParam.getReviewerMemberId());
        }
        if (StringUtil.isNotEmpty(searchParam.getQuery())) {
            param.put("q", searchParam.getQuery());
        }
        if (StringUtil.isNotEmpty(searchParam.getProductId())) {
            param.put("productId", searchParam.getProductId());
        }
        if (StringUtil.isNotEmpty(searchParam.getReviewCategoryId())) {
            param.put("reviewCategoryId", searchParam.getReviewCategoryId());
        }
        if (StringUtil.isNotEmpty(searchParam.getSort())) {
            param.put("sort", searchParam.getSort());
        } else {
            param.put("sort", SORT_BY_LIST_ORDER);
        }
        if (StringUtil.isNotEmpty(searchParam.getDirection())) {
            param.put("direction", searchParam.getDirection());
        } else {
            param.put("direction", DIRECTION_ASC);
        }
        param.put("page", String.valueOf(searchParam.getPage()));

        if (searchParam.getPageSize() > 0) {
            param.put("pageSize", String.valueOf(searchParam.getPageSize()));
        } else {
            param.put("pageSize", String.valueOf(DEFAULT_PAGE_SIZE));
        }
        if (StringUtil.isNotEmpty(searchParam.getRoleCode())) {
            param.put("roleCode", searchParam.getRoleCode());
        }
        if (StringUtil.isNotEmpty(searchParam.getVendorId())) {
            param.put("vendorId", searchParam.getVendorId());
        }

        // Same pairing rule as in buildListParams: filterType and filter are sent together only
        // when the joined string is non-empty.
        if (StringUtil.isNotEmpty(searchParam.getFilterType()) && CollectionUtil.isNotEmptyMap(searchParam.getFilter())) {
            String filterString = buildFilterString(searchParam.getFilter());
            if (!filterString.isEmpty()) {
                param.put("filterType", searchParam.getFilterType());
                param.put("filter", filterString);
            }
        }


        List<Map.Entry<String, String>> paramsList = new ArrayList<>();
        paramsList.addAll(param.entrySet());
        return paramsList;
    }

    private IRequest buildListRequest(ReviewListParam reviewListParam) {
        // The device user's interceptor is added on each build, alongside whatever list
        // setInterceptors last supplied.
        return network.request(ReviewNetworkRequests.getUrl(ReviewNetworkRequests.ReviewUrlType.PRODUCT_LIST), JsonReviewListVO.class)
                .addInterceptor(deviceUser.getInterceptor())
                .interceptors(interceptors)
                .params(buildListParams(reviewListParam))
                .retryable(true).build();
    }

    private IRequest buildSearchRequest(ReviewSearchParam searchParam) {
        String path;
        // A reviewer id searches within that reviewer's profile
        if (StringUtil.isNotEmpty(searchParam.getReviewerMemberId())) {
            path = "/v3/reviewer-search/profile-with-reviews";
        } else {
            path = "/v3/review-search";
        }
        return network.request(path, JsonReviewListVO.class)
                .addInterceptor(deviceUser.getInterceptor())
                .interceptors(interceptors)
                .params(buildSearchParams(searchParam))
                .retryable(true)
                .build();
    }

    public void cancelRequest() {
        if (request != null) {
            request.cancel();
        }
    }

    /**
     * A null parameter returns silently, while an offline device gets onFinish; a call made during
     * an unfinished request returns with no callback at all.
     */
    public void loadReviewList(ReviewListParam reviewListParam) {
        if (reviewListParam == null) {
            return;
        }
        if (!NetworkInfoUtil.isNetworkAvailable(context)) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        if (request == null || request.isFinished()) {
            request = buildListRequest(reviewListParam);
            request.execute(new ReviewListHttpResponseCallback(callback));
        }
    }

    /**
     * Unlike loadReviewList, no connectivity check is made; the response goes to the option
     * callback.
     */
    public void loadReviewOptions(@NonNull ReviewListParam reviewListParam) {
        if (reviewListParam == null) {
            return;
        }
        if (request == null || request.isFinished()) {
            request = buildListRequest(reviewListParam);
            request.execute(new ReviewListOptionHttpResponseCallback(callback));
        }
    }

    public void searchReviews(ReviewSearchParam searchParam) {
        if (searchParam == null) {
            return;
        }
        if (!NetworkInfoUtil.isNetworkAvailable(context)) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        if (request == null || request.isFinished()) {
            request = buildSearchRequest(searchParam);
            request.execute(new ReviewListHttpResponseCallback(callback));
        }
    }

    /**
     * Read when each request is built, so it affects only requests started after this call.
     */
    public void setInterceptors(List<Interceptor> interceptors) {
        this.interceptors = interceptors;
    }

    /**
     * Each request captures the callback when it starts, so setting a new one does not redirect a
     * response already in flight.
     */
    public void setCallback(ReviewListInteractorCallback callback) {
        this.callback = callback;
    }

    /**
     * Same list request as loadReviewList, without a connectivity check, with the response handled
     * by the sort callback.
     */
    public void sortReviews(ReviewListParam reviewListParam) {
        if (reviewListParam == null) {
            return;
        }
        if (request == null || request.isFinished()) {
            request = buildListRequest(reviewListParam);
            request.execute(new ReviewListSortHttpResponseCallback(callback));
        }
    }
    /**
     * Used by buildSearchParams when the page size is zero or negative.
     */
    public static final int DEFAULT_PAGE_SIZE = 30;
    public static final String VALUE_HELPFUL_DESC = "ORDER_SCORE_ASC";
    public static final String VALUE_DATE_DESC = "DATE_DESC";
    public static final String SORT_BY_LIST_ORDER = "listOrder";
    public static final String DIRECTION_ASC = "asc";
}
