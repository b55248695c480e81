/*
 * Describes a POST to the review video endpoint carrying a review id, a token and a
 * video-attachment string, with the reply parsed as JsonReviewFindVO. All three values are fixed
 * at construction and are only read back when the parameter list is built.
 */
package com.telvilia.mobile.domain.review.network;

import com.telvilia.mobile.domain.review.ReviewNetworkRequestSteps;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewFindVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewApiInteractor;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.network.HttpMethod;

import java.util.ArrayList;
import java.util.List;

public class ReviewUpdateVideoStatusRequest extends ReviewNetworkRequestSteps {

    private String reviewId;
    private String token;
    /**
     * Held as one string and sent as-is; any structure inside it is left to the caller and the
     * server.
     */
    private String videoAttachments;

    public ReviewUpdateVideoStatusRequest(final ReviewApiInteractor interactor,
                                          final String reviewId,
                                          final String token,
                                          final String videoAttachments) {
        super(interactor, null);
        this.reviewId = reviewId;
        this.token = token;
        this.videoAttachments = videoAttachments;
    }

    @Override
    protected List<NameValuePair> getRequestParams() {
        final List<NameValuePair> params = new ArrayList<>();
        // Each of the three keys is always present. Nulls are replaced with empty strings, so the
        // list length stays three.
        params.add(new BasicNameValuePair("reviewId", reviewId == null ? "" : reviewId));
        params.add(new BasicNameValuePair("token", token == null ? "" : token));
        params.add(new BasicNameValuePair("videoAttachments", videoAttachments == null ? "" : videoAttachments));
        return params;
    }

    @Override
    protected String getUrlPath() {
        return "/v3/review/video";
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }

    @Override
    protected Class<?> getResponseType() {
        return JsonReviewFindVO.class;
    }

}
