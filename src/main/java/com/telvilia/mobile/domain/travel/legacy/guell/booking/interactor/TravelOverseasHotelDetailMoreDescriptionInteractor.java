/*
 * Fetches the extra description for one overseas hotel. fetch stores the model in a field, wraps
 * the caller's FetchCallback, and hands TravelNetworkExecutor a steps object whose hooks call back
 * into buildHttpRequestVO and buildRequestFactoryBuilder. The URL takes the product id from the
 * model's reservation data, and the request entries carry the check-in value plus any extra
 * requests. The request factory uses the base RequestFactoryBuilderFactory, so no policy or timing
 * logger is set.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor;

import android.content.Context;

import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.network.HttpRequestVoFactory;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.HotelReservationData;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.response.JsonTravelOverseasHotelMoreDescriptionVO;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.TravelOverseasHotelDetailModel;
import com.telvilia.mobile.domain.travel.legacy.guell.network.TravelNetworkExecutor;
import com.telvilia.mobile.domain.travel.legacy.guell.network.TravelNetworkRequestSteps;
import com.telvilia.mobile.domain.travel.model.enums.TravelBookingUrlType;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;

import java.util.ArrayList;
import java.util.List;

public class TravelOverseasHotelDetailMoreDescriptionInteractor implements TravelOverseasHotelDetailMoreDescriptionBaseInteractor {
    private final Context context;
    private final NetworkUtilProvider networkUtilProvider;
    /**
     * Set by fetch and read when the request is built; a later fetch replaces it for any request
     * not yet built.
     */
    private TravelOverseasHotelDetailModel model;

    public TravelOverseasHotelDetailMoreDescriptionInteractor(Context context, NetworkUtilProvider networkUtilProvider) {
       this.context = context;
       this.networkUtilProvider = networkUtilProvider;
    }

    public void setModel(TravelOverseasHotelDetailModel model) {
        this.model = model;
    }

    @Override
    public HttpRequestVO buildHttpRequestVO() {
        return HttpRequestVoFactory.create(networkUtilProvider, new HttpRequestVoFactory() {
            @Override
            protected List getHeaders() {
                List headerList = new ArrayList<>();
                // Precondition: model and its reservation data are non-null, or building the
                // entries throws a NullPointerException.
                HotelReservationData data = model.getHotelReservationData();
                headerList.add(new BasicNameValuePair("checkIn", data.getCheckIn()));
                // The moreRequests entry is sent only when CollectionUtil.isNotEmpty accepts the
                // list; its elements go to DelimiterUtil.joinArray with a comma separator.
                if (CollectionUtil.isNotEmpty(model.getMoreRequests())) {
                    headerList.add(new BasicNameValuePair("moreRequests", DelimiterUtil.joinArray(model.getMoreRequests().toArray(), ",")));
                }
                return headerList;
            }

            @Override
            protected String getUrl() {
                String productId = TravelBookingUrlType.findUrl(TravelBookingUrlType.OVERSEAS_HOTEL_DETAIL_MORE_DESCRIPTION);
                // Uses the reservation data's own product id, not a separate field as the detail
                // loader does.
                productId = RequestUrisVO.formatUri(productId, model.getHotelReservationData().getProductId());
                return productId;
            }

            @Override
            protected HttpMethod getMethod() {
                return HttpMethod.GET;
            }

            @Override
            protected Class getResponseType() {
                return JsonTravelOverseasHotelMoreDescriptionVO.class;
            }
        });
    }

    @Override
    public RequestFactory.Builder buildRequestFactoryBuilder() {
        // Base factory instance: only the invalid-token interceptor is added.
        return RequestFactoryBuilderFactory.createRequestFactoryBuilder(new RequestFactoryBuilderFactory());
    }

    @Override
    public void fetch(TravelOverseasHotelDetailModel model, final FetchCallback callback) {
        // Stored before the steps run because the header and URL hooks read this field, not the
        // parameter.
        setModel(model);

        TravelNetworkExecutor.Callback requestCallback = new TravelNetworkExecutor.Callback() {
            @Override
            public void onFail(String errorCode, String message) {
                callback.onMoreDescriptionFail(errorCode, message);
            }

            @Override
            public void onSuccess(Object remoteData) {
                callback.onMoreDescriptionSuccess(remoteData);
            }
        };

        // Each fetch builds fresh steps and a fresh callback wrapper; the task name and false flag
        // go unchanged to TravelNetworkRequestSteps.
        TravelNetworkRequestSteps steps = new TravelNetworkRequestSteps(context, "travelBookingDetailMoreDescriptionTask", requestCallback,false) {
            @Override
            protected HttpRequestVO getHttpRequestVO() {
                return buildHttpRequestVO();
            }

            @Override
            protected RequestFactory.Builder getRequestFactoryBuilder() {
                return buildRequestFactoryBuilder();
            }
        };
        TravelNetworkExecutor.getInstance().execute(context, steps);
    }
}
