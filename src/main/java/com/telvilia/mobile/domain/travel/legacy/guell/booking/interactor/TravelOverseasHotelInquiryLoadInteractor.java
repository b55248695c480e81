/*
 * Fetches one overseas hotel inquiry by id with a GET request through the shared
 * TravelNetworkExecutor. loadInquiry stores the id in a field and then passes a request-steps
 * object whose overrides call createInquiryRequest and createRequestFactoryBuilder. The request
 * reads the id from that field, so the setter has to run first. Executor outcomes go unchanged to
 * the caller's LoadCallback: failure codes and messages to onLoadError, result data to
 * onLoadSuccess.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor;

import android.content.Context;

import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.network.HttpRequestVoFactory;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelBookingUrlType;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.response.JsonTravelOverseasHotelInquiryVO;
import com.telvilia.mobile.domain.travel.legacy.guell.network.TravelNetworkExecutor;
import com.telvilia.mobile.domain.travel.legacy.guell.network.TravelNetworkRequestSteps;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;

import java.util.ArrayList;
import java.util.List;

public class TravelOverseasHotelInquiryLoadInteractor implements TravelOverseasHotelInquiryLoadBaseInteractor {
    private final Context context;
    private String inquiryId;

    public TravelOverseasHotelInquiryLoadInteractor(final Context context) {
        this.context = context;
    }

    /**
     * The task name and the false flag are passed to TravelNetworkRequestSteps as given. Calling
     * again replaces the stored id, and any request built afterwards uses the new one.
     */
    @Override
    public void loadInquiry(final String inquiryId, final LoadCallback callback) {
        setInquiryId(inquiryId);

        TravelNetworkExecutor.getInstance().execute(context, new TravelNetworkRequestSteps(context, "travelBookingInquiryTask", new TravelNetworkExecutor.Callback() {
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
                return createInquiryRequest();
            }

            @Override
            protected RequestFactory.Builder getRequestFactoryBuilder() {
                return createRequestFactoryBuilder();
            }
        });
    }

    /**
     * Builds a GET request with an empty parameter list. The only input is inquiryId, formatted
     * into the overseas hotel inquiry URL, and the response body maps to the inquiry response
     * class.
     */
    public HttpRequestVO createInquiryRequest() {
        return HttpRequestVoFactory.create(new com.telvilia.mobile.common.network.HttpRequestVoFactory() {
            @Override
            protected List<NameValuePair> getParameters() {
                return new ArrayList<>();
            }

            @Override
            protected String getUrl() {
                return RequestUrisVO.formatUri(TravelBookingUrlType.buildUrl(TravelBookingUrlType.OVERSEAS_HOTEL_INQUIRY), inquiryId);
            }

            @Override
            protected HttpMethod getHttpMethod() {
                return HttpMethod.GET;
            }

            @Override
            protected Class<?> getResponseClass() {
                return JsonTravelOverseasHotelInquiryVO.class;
            }
        });
    }

    /**
     * Returns a builder made from a new RequestFactoryBuilderFactory on each call.
     */
    public RequestFactory.Builder createRequestFactoryBuilder() {
        return RequestFactoryBuilderFactory.create(new RequestFactoryBuilderFactory());
    }

    public void setInquiryId(final String inquiryId) {
        this.inquiryId = inquiryId;
    }
}
