/*
 * Posts an inquiry enrollment to the server and turns the network executor's outcome into the
 * enroll callback. enrollInquiry first copies its three arguments into fields. It then gives the
 * shared TravelNetworkExecutor a request-steps object whose overrides build the request through
 * createEnrollRequest and the factory builder through createRequestFactoryBuilder. The request
 * reads inquiryId, inquiryKey and enrollContent from those fields, not from the arguments, so the
 * fields are state shared between the call and the request it builds.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor;

import android.content.Context;

import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.network.HttpRequestVoFactory;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelBookingUrlType;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.response.JsonTravelOverseasHotelInquiryEnrollVO;
import com.telvilia.mobile.domain.travel.legacy.guell.network.TravelNetworkExecutor;
import com.telvilia.mobile.domain.travel.legacy.guell.network.TravelNetworkRequestSteps;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;

import java.util.ArrayList;
import java.util.List;

public class TravelOverseasHotelInquiryEnrollInteractor implements TravelOverseasHotelInquiryEnrollBaseInteractor {
    private final Context context;
    private String inquiryId;
    private String inquiryKey;
    private String enrollContent;

    public TravelOverseasHotelInquiryEnrollInteractor(final Context context) {
        this.context = context;
    }

    /**
     * The setters must run before execute because the request is built from the fields. On
     * failure, the executor's rCode and rMessage go unchanged to onEnrollError. On success, the
     * data object goes as is to onEnrollSuccess.
     */
    @Override
    public void enrollInquiry(final String inquiryId, final String inquiryKey, final String enrollContent,
            final EnrollCallback callback) {
        setInquiryId(inquiryId);
        setInquiryKey(inquiryKey);
        setEnrollContent(enrollContent);

        TravelNetworkExecutor.getInstance().execute(context, new TravelNetworkRequestSteps(context, "travelBookingInquiryEnrollTask", new TravelNetworkExecutor.Callback() {
            @Override
            public void onFailure(String rCode, String rMessage) {
                callback.onEnrollError(rCode, rMessage);
            }

            @Override
            public void onSuccess(Object data) {
                callback.onEnrollSuccess(data);
            }
        }, false) {
            @Override
            protected HttpRequestVO getHttpRequestVO() {
                return createEnrollRequest();
            }

            @Override
            protected RequestFactory.Builder getRequestFactoryBuilder() {
                return createRequestFactoryBuilder();
            }
        });
    }

    /**
     * Builds a POST request with a single parameter named content holding enrollContent. inquiryId
     * and inquiryKey are formatted into the inquiry-enroll URL in that order, and the response
     * body maps to the enroll response class. A null enrollContent still adds the parameter, with
     * a null value.
     */
    public HttpRequestVO createEnrollRequest() {
        return HttpRequestVoFactory.create(new com.telvilia.mobile.common.network.HttpRequestVoFactory() {
            @Override
            protected List<NameValuePair> getParameters() {
                final List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("content", enrollContent));
                return params;
            }

            @Override
            protected String getUrl() {
                return RequestUrisVO.formatUri(TravelBookingUrlType.buildUrl(TravelBookingUrlType.TRAVEL_BOOKING_INQUIRY_ENROLL), inquiryId, inquiryKey);
            }

            @Override
            protected HttpMethod getHttpMethod() {
                return HttpMethod.POST;

            }

            @Override
            protected Class<?> getResponseClass() {
                return JsonTravelOverseasHotelInquiryEnrollVO.class;
            }
        });
    }

    /**
     * Returns a builder made from a new RequestFactoryBuilderFactory on each call.
     */
    public RequestFactory.Builder createRequestFactoryBuilder() {
        return RequestFactoryBuilderFactory.create(new RequestFactoryBuilderFactory());
    }

    /**
     * These setters are public, so callers can set the fields directly, but each enrollInquiry
     * call overwrites all three.
     */
    public void setEnrollContent(String enrollContent) {
        this.enrollContent = enrollContent;
    }

    public void setInquiryId(final String inquiryId) {
        this.inquiryId = inquiryId;
    }

    public void setInquiryKey(final String inquiryKey) {
        this.inquiryKey = inquiryKey;
    }
}
