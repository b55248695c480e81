/*
 * Fetches an overseas hotel review list by review key with a GET request through the shared
 * TravelNetworkExecutor. loadReviewList stores the key in a field and then passes a request-steps
 * object whose overrides call createReviewListRequest and createRequestFactoryBuilder. The request
 * reads the key from that field, so the setter has to run first. Executor failures go to
 * onLoadError with the code and message unchanged, and result data goes as is to onLoadSuccess.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor;

import android.content.Context;

import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.network.HttpRequestVoFactory;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelBookingUrlType;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.response.JsonTravelOverseasHotelReviewListVO;
import com.telvilia.mobile.domain.travel.legacy.guell.network.TravelNetworkExecutor;
import com.telvilia.mobile.domain.travel.legacy.guell.network.TravelNetworkRequestSteps;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;

import java.util.ArrayList;
import java.util.List;

public class TravelOverseasHotelReviewListLoadInteractor implements TravelOverseasHotelReviewListLoadBaseInteractor {
    private final Context context;
    private String reviewKey;

    public TravelOverseasHotelReviewListLoadInteractor(final Context context) {
        this.context = context;
    }

    /**
     * The task name and the false flag are passed to TravelNetworkRequestSteps as given. A second
     * call replaces the stored key, and any request built afterwards uses the new one.
     */
    @Override
    public void loadReviewList(final String reviewKey, final LoadCallback callback) {
        setReviewKey(reviewKey);

        TravelNetworkExecutor.getInstance().execute(context, new TravelNetworkRequestSteps(context, "travelBookingReviewListTask", new TravelNetworkExecutor.Callback() {
            @Override
            public void onFailure(String rCode, String rMessage) {
                callback.onLoadError(rCode, rMessage);
            }

            @Override
            public void onSuccess(Object data) {
                callback.onLoadSuccess(data);
            }
        }, false) {
            @Override
            protected HttpRequestVO getHttpRequestVO() {
                return createReviewListRequest();
            }

            @Override
            protected RequestFactory.Builder getRequestFactoryBuilder() {
                return createRequestFactoryBuilder();
            }
        });
    }

    /**
     * Builds a GET request with an empty parameter list. The only input is reviewKey, formatted
     * into the overseas hotel review URL, and the response body maps to the review list response
     * class.
     */
    public HttpRequestVO createReviewListRequest() {
        return HttpRequestVoFactory.create(new com.telvilia.mobile.common.network.HttpRequestVoFactory() {
            @Override
            protected List<NameValuePair> getParameters() {
                return new ArrayList<>();
            }

            @Override
            protected String getUrl() {
                return RequestUrisVO.formatUri(TravelBookingUrlType.buildUrl(TravelBookingUrlType.OVERSEAS_HOTEL_REVIEW), reviewKey);
            }

            @Override
            protected HttpMethod getHttpMethod() {
                return HttpMethod.GET;
            }

            @Override
            protected Class<?> getResponseClass() {
                return JsonTravelOverseasHotelReviewListVO.class;
            }
        });
    }

    /**
     * Returns a builder made from a new RequestFactoryBuilderFactory on each call.
     */
    public RequestFactory.Builder createRequestFactoryBuilder() {
        return RequestFactoryBuilderFactory.create(new RequestFactoryBuilderFactory());
    }

    public void setReviewKey(final String reviewKey) {
        this.reviewKey = reviewKey;
    }
}
