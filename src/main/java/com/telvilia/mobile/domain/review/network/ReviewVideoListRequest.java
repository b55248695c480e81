/*
 * Describes a GET for one page of review attachment videos for a product, parsed as
 * JsonReviewVideoListVO. Product id and page are always sent, while the role code is optional.
 */
package com.telvilia.mobile.domain.review.network;

import com.telvilia.mobile.domain.review.ReviewNetworkRequestSteps;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewVideoListVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewApiInteractor;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * 리뷰 동영상 리스트 요청
 */
public class ReviewVideoListRequest extends ReviewNetworkRequestSteps {

    private String productId;
    /**
     * Sent as its decimal string with no range check, so whatever page numbering the caller uses
     * reaches the server unchanged.
     */
    private int page;
    private String roleCode;

    public ReviewVideoListRequest(ReviewApiInteractor apiInteractor, int page, String productId, String roleCode) {
        super(apiInteractor, null);
        this.productId = productId;
        this.page = page;
        this.roleCode = roleCode;
    }

    @Override
    protected List<NameValuePair> getRequestParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("productId", productId == null ? "" : productId));
        params.add(new BasicNameValuePair("page", String.valueOf(page)));

        // Example: page 2, productId "p1" and roleCode null give productId=p1 and page=2 only. A
        // roleCode of "" is also left out, unlike productId, where null is sent as an empty value.
        if (StringUtil.isNotEmpty(roleCode)) {
            params.add(new BasicNameValuePair("roleCode", roleCode));
        }
        return params;
    }
    @Override
    protected String getUrlPath() {
        return "/v3/review/attachment/videos";
    }
    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }
    @Override
    protected Class<?> getResponseType() {
        return JsonReviewVideoListVO.class;
    }

}
