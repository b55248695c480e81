/*
 * Builds a GET review-search request whose query comes entirely from a ReviewSearchParam and whose
 * response is parsed as JsonReviewListVO. The reviewer member id in that object is sent as a
 * parameter and also picks the endpoint, so that one setting switches the request to a
 * reviewer-profile search.
 */
package com.telvilia.mobile.domain.review.network;

import com.telvilia.mobile.domain.review.ReviewNetworkRequestSteps;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewListVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewApiInteractor;
import com.telvilia.mobile.domain.review.network.url.ReviewSearchParam;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.ArrayList;
import java.util.List;

/**
 * 리뷰 검색 요청
 */
public class ReviewSearchRequest extends ReviewNetworkRequestSteps {
    private ReviewSearchParam searchParam;

    public ReviewSearchRequest(final ReviewApiInteractor apiInteractor, final ReviewSearchParam reviewSearchParam, final List<Interceptor> interceptors) {
        super(apiInteractor, null);
        this.searchParam = reviewSearchParam;
        setInterceptors(interceptors);
    }

    @Override
    protected List<NameValuePair> getRequestParams() {
        // A null parameter object yields an empty list rather than null, so this hook always hands
        // back a list.
        return searchParam == null ? new ArrayList<>() : searchParam.buildParams();
    }

    @Override
    protected String getUrlPath() {
        // Example: reviewerMemberId "m1" selects the profile-with-reviews path, while null or ""
        // falls through to the plain search path.
        if (StringUtil.isNotEmpty(searchParam.getReviewerMemberId())) {
            return "/v3/reviewer-search/profile-with-reviews";
        }
        return "/v3/review-search";
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    protected Class<?> getResponseType() {
        return JsonReviewListVO.class;
    }

}
