/*
 * Fetches overseas hotel detail by product id through TravelNetworkExecutor. load stores the
 * product id, wraps the caller's LoadCallback, and hands the executor a steps object whose hooks
 * call buildHttpRequestVO and buildRequestFactoryBuilder. Those builders read the productId and
 * ttiLogger fields when invoked, not values captured when load ran, so setTtiLogger should be
 * called before load for timing to be recorded.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor;

import android.content.Context;

import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.network.HttpRequestVoFactory;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.response.JsonTravelOverseasHotelDetailVO;
import com.telvilia.mobile.domain.travel.legacy.guell.network.TravelNetworkExecutor;
import com.telvilia.mobile.domain.travel.legacy.guell.network.TravelNetworkRequestSteps;
import com.telvilia.mobile.domain.travel.model.enums.TravelBookingUrlType;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.RequestPolicy;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.ArrayList;
import java.util.List;

public class TravelOverseasHotelDetailLoadInteractor implements TravelOverseasHotelDetailLoadBaseInteractor {
    private final Context context;
    private final NetworkUtilProvider networkUtilProvider;
    /**
     * Null until setTtiLogger is called; while null, no timing interceptor is added to the
     * request.
     */
    private TtiLogger ttiLogger;

    /**
     * Last id given to load; shared by every request this instance builds, so overlapping loads
     * with different ids can read the newer id.
     */
    private String productId;

    public TravelOverseasHotelDetailLoadInteractor(Context context, NetworkUtilProvider networkUtilProvider) {
        this.context = context;
        this.networkUtilProvider = networkUtilProvider;
    }

    @Override
    public HttpRequestVO buildHttpRequestVO() {
        return HttpRequestVoFactory.create(networkUtilProvider, new HttpRequestVoFactory() {
            @Override
            protected List getHeaders() {
                // Empty list: the detail request adds no entries of its own.
                List headerList = new ArrayList<>();
                return headerList;
            }

            @Override
            protected String getUrl() {
                // Looks up the URL template for the detail endpoint and passes it with productId
                // to RequestUrisVO.formatUri; productId is the field, so it must be set first,
                // which createRequestSteps does.
                String productIdToUri = TravelBookingUrlType.findUrl(TravelBookingUrlType.OVERSEAS_HOTEL_DETAIL);
                productIdToUri = RequestUrisVO.formatUri(productIdToUri, productId);
                return productIdToUri;
            }

            @Override
            protected HttpMethod getMethod() {
                return HttpMethod.GET;
            }

            @Override
            protected Class getResponseType() {
                return JsonTravelOverseasHotelDetailVO.class;
            }
        });
    }

    @Override
    public RequestFactory.Builder buildRequestFactoryBuilder() {
        return RequestFactoryBuilderFactory.createRequestFactoryBuilder(new RequestFactoryBuilderFactory() {
            @Override
            public RequestPolicy getRequestPolicy() {
                // Fixed policy values for this request only; the other interactors use the base
                // factory and set no policy.
                return new RequestPolicy(20000, 0, 1.0F);
            }

            @Override
            public TtiLogger getTtiLogger() {
                // Reads the field each time it is called, not the value it held when load ran.
                return ttiLogger;
            }
        });
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public void load(String productId, final LoadCallback callback) {
        TravelNetworkExecutor.Callback requestCallback = new TravelNetworkExecutor.Callback() {
            @Override
            public void onFail(String errorCode, String message) {
                callback.onLoadFail(errorCode, message);
            }

            @Override
            public void onSuccess(Object remoteData) {
                callback.onLoadSuccess(remoteData);
            }
        };
        TravelNetworkRequestSteps steps = createRequestSteps(productId, requestCallback);
        TravelNetworkExecutor.getInstance().execute(context, steps);
    }

    private TravelNetworkRequestSteps createRequestSteps(String productId, TravelNetworkExecutor.Callback callback) {
        // Must run before the steps are executed, since getUrl reads the field rather than this
        // parameter.
        setProductId(productId);
        // The task name and false flag are passed straight to TravelNetworkRequestSteps.
        return new TravelNetworkRequestSteps(context, "travelBookingDetailTask", callback, false) {
            @Override
            protected HttpRequestVO getHttpRequestVO() {
                return buildHttpRequestVO();
            }

            @Override
            protected RequestFactory.Builder getRequestFactoryBuilder() {
                return buildRequestFactoryBuilder();
            }
        };
    }

    @Override
    public void setTtiLogger(TtiLogger ttiLogger) {
        this.ttiLogger = ttiLogger;
    }
}
