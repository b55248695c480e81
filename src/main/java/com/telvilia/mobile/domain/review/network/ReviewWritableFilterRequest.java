/*
 * Describes a GET to the writable-info endpoint for one product, parsed as JsonReviewWritableVO.
 */
package com.telvilia.mobile.domain.review.network;

import com.telvilia.mobile.domain.review.ReviewNetworkRequestSteps;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewWritableVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewApiInteractor;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.network.HttpMethod;

import java.util.ArrayList;
import java.util.List;

public class ReviewWritableFilterRequest extends ReviewNetworkRequestSteps {

    private String productId;

    /**
     * Shared by every instance; getUrlPath returns it directly.
     */
    private static String writableInfoUrl = "/v3/review/writable-info";

    /**
     * The interactor goes to the base class with null as the second argument; the product id is
     * kept for getRequestParams.
     */
    public ReviewWritableFilterRequest(final ReviewApiInteractor interactor, final String productId) {
        super(interactor, null);
        this.productId = productId;
    }

    @Override
    protected List<NameValuePair> getRequestParams() {
        final List<NameValuePair> params = new ArrayList<>();
        // The product id is the only parameter and is always present; null is sent as an empty
        // value rather than omitted.
        params.add(new BasicNameValuePair("productId", productId == null ? "" : productId));
        return params;
    }

    @Override
    protected String getUrlPath() {
        return writableInfoUrl;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    protected Class<?> getResponseType() {
        return JsonReviewWritableVO.class;
    }

}
