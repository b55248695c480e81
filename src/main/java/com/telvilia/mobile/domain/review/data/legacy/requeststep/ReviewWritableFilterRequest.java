/*
 * Requests the review writable-info endpoint for one product with a GET to a fixed path, and reads
 * the response as JsonReviewWritableVO through the base request pipeline.
 */
package com.telvilia.mobile.domain.review.data.legacy.requeststep;

import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.domain.review.data.legacy.interactor.ReviewApiInteractor;
import com.telvilia.mobile.domain.review.dto.JsonReviewWritableVO;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.network.HttpMethod;

import java.util.ArrayList;
import java.util.List;

public class ReviewWritableFilterRequest extends ReviewNetworkRequestSteps {
    private static String WRITABLE_INFO_PATH = "/v3/review/writable-info";

    private String productId;

    public ReviewWritableFilterRequest(ReviewApiInteractor processHolder, NetworkUtilProvider networkUtilProvider, String productId) {
        // With a null callback, failures always go to the inherited common handling and loadView
        // never calls onSuccess. Because the holder is a ReviewApiInteractor, the base class asks
        // it for an abnormal-API interceptor.
        super(processHolder, networkUtilProvider, null);
        this.productId = productId;
    }

    @Override
    protected List buildQueryParams() {
        List<BasicNameValuePair> params = new ArrayList<>();
        // A null productId is sent as an empty value (productId=) rather than dropped.
        params.add(new BasicNameValuePair("productId", productId != null ? productId : ""));
        return params;
    }

    @Override
    protected String getUrlPath() {
        return WRITABLE_INFO_PATH;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    protected Class getResponseClass() {
        return JsonReviewWritableVO.class;
    }
}
