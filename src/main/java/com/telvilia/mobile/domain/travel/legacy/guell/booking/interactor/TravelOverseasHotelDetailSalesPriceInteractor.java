/*
 * Fetches sales price data for one overseas hotel through TravelNetworkExecutor. fetch stores the
 * model, wraps the caller's callback, and builds steps whose hooks call buildHttpRequestVO and
 * buildRequestFactoryBuilder. The request URL uses the reservation's product id, and the entries
 * carry check-in, check-out and, when present, the persons list. The two boolean flags never
 * affect the request; they are captured by the wrapper and echoed to onSalesPriceSuccess.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor;

import android.content.Context;

import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.network.HttpRequestVoFactory;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.HotelReservationData;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.response.JsonTravelOverseasHotelDetailSalesPriceVO;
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

public class TravelOverseasHotelDetailSalesPriceInteractor implements TravelOverseasHotelDetailSalesPriceBaseInteractor {
    private final Context context;
    private final NetworkUtilProvider networkUtilProvider;
    /**
     * Shared by the header and URL hooks; replaced on every fetch, so it reflects the latest call
     * at the time the request is built.
     */
    private TravelOverseasHotelDetailModel model;

    public TravelOverseasHotelDetailSalesPriceInteractor(Context context, NetworkUtilProvider networkUtilProvider) {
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
                // Needs a non-null model and reservation data; otherwise a NullPointerException is
                // thrown while building the entries.
                HotelReservationData data = model.getHotelReservationData();
                headerList.add(new BasicNameValuePair("checkIn", data.getCheckIn()));
                // checkIn and checkOut are added unconditionally, whatever their values.
                headerList.add(new BasicNameValuePair("checkOut", data.getCheckOut()));
                // Persons are sent under the name adults, joined through DelimiterUtil.joinArray
                // with a comma, and left out when CollectionUtil.isNotEmpty rejects the list.
                if (CollectionUtil.isNotEmpty(data.getPersons())) {
                    headerList.add(new BasicNameValuePair("adults", DelimiterUtil.joinArray(data.getPersons().toArray(), ",")));
                }

                return headerList;
            }

            @Override
            protected String getUrl() {
                String productId = TravelBookingUrlType.findUrl(TravelBookingUrlType.OVERSEAS_HOTEL_DETAIL_SALE_INFO);
                productId = RequestUrisVO.formatUri(productId, model.getHotelReservationData().getProductId());
                return productId;
            }

            @Override
            protected HttpMethod getMethod() {
                return HttpMethod.GET;
            }

            @Override
            protected Class getResponseType() {
                return JsonTravelOverseasHotelDetailSalesPriceVO.class;
            }
        });
    }

    @Override
    public RequestFactory.Builder buildRequestFactoryBuilder() {
        // Base factory: invalid-token interceptor only, with no policy and no timing logger.
        return RequestFactoryBuilderFactory.createRequestFactoryBuilder(new RequestFactoryBuilderFactory());
    }

    @Override
    public void fetch(TravelOverseasHotelDetailModel model, final boolean usePriceAsIs, final boolean useSearchInformationApi, final FetchCallback callback) {
        setModel(model);

        TravelNetworkExecutor.Callback requestCallback = new TravelNetworkExecutor.Callback() {
            @Override
            public void onFail(String errorCode, String message) {
                callback.onSalesPriceFail(errorCode, message);
            }

            @Override
            public void onSuccess(Object remoteData) {
                // The flags are final captures from this fetch call, so each callback reports the
                // flags of its own call even though the model field is shared.
                callback.onSalesPriceSuccess(remoteData, usePriceAsIs, useSearchInformationApi);
            }
        };

        // Fresh steps for each call; the task name and false flag go unchanged to
        // TravelNetworkRequestSteps.
        TravelNetworkRequestSteps steps = new TravelNetworkRequestSteps(context, "travelBookingDetailSalesPriceTask", requestCallback, false) {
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
