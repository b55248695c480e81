/*
 * Describes a GET call to the smart-filter endpoint that sends a product id and a vendor id and
 * expects a JsonReviewSmartFilterVO back.
 */
package com.telvilia.mobile.domain.review.network;

import com.telvilia.mobile.domain.review.ReviewNetworkRequestSteps;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewSmartFilterVO;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.network.HttpMethod;

import java.util.ArrayList;
import java.util.List;

public class ReviewSmartFilterRequest extends ReviewNetworkRequestSteps {
    private String productId;
    private String vendorId;
    /**
     * Public so other code can refer to the same path string; getUrlPath returns it unchanged.
     */
    public static final String filterApiUrl = "/v3/review-search/smart-filters";

    @Override
    protected List<NameValuePair> getRequestParams() {
        final List<NameValuePair> params = new ArrayList<>();
        // Both keys are always sent. A null id becomes an empty value instead of dropping the
        // parameter, so the list always holds exactly two pairs.
        params.add(new BasicNameValuePair("productId", productId == null ? "" : productId));
        params.add(new BasicNameValuePair("vendorId", vendorId == null ? "" : vendorId));
        return params;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    protected Class<?> getResponseType() {
        return JsonReviewSmartFilterVO.class;
    }

    @Override
    protected String getUrlPath() {
        return filterApiUrl;
    }

    protected ReviewSmartFilterRequest() {
        super(null, null);
    }
}
