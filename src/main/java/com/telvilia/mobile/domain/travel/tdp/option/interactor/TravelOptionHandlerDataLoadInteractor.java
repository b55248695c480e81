/*
 * Loads the option-handler page data with a POST request and reports the outcome through
 * TravelOptionHandlerLoadInteractor.Callback. loadData cancels any earlier request, builds form
 * params from the optional date range, builds the request through the network builder and executes
 * it with an HttpCallback. The callback calls onDataLoad only when the response code equals
 * "RET0000"; a null response, any other code or a network error becomes onLoadError. Only the
 * latest request is kept, so one instance tracks one load at a time.
 */
package com.telvilia.mobile.domain.travel.tdp.option.interactor;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.tdp.vo.JsonTravelOptionHandlerPageResponse;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelOptionHandlerDataLoadInteractor implements TravelOptionHandlerLoadInteractor {
    private final CoupangNetwork network;
    private final DeviceUser user;
    /**
     * Latest request built by loadData; cancel() acts on it, and each new load replaces it.
     */
    private IRequest request;

    private TravelOptionHandlerDataLoadInteractor(CoupangNetwork network, DeviceUser user) {
        this.network = network;
        this.user = user;
    }

    /**
     * A null source leaves the map empty, so no dates are sent; otherwise both getStart() and
     * getEnd() must be non-null because they are dereferenced directly.
     */
    private Map buildParams(CalendarSelectSource calendarSelectSource) {
        final Map params = new HashMap();
        if (calendarSelectSource != null) {
            params.put("startDate", calendarSelectSource.getStart().valueString());
            params.put("endDate", calendarSelectSource.getEnd().valueString());
        }
        return params;
    }

    public static TravelOptionHandlerDataLoadInteractor create(CoupangNetwork network, DeviceUser user) {
        return new TravelOptionHandlerDataLoadInteractor(network, user);
    }

    private IRequest createRequest(final String baseUrl, Map params, final List<Interceptor> interceptors) {
        return network.post(baseUrl, JsonTravelOptionHandlerPageResponse.class)
                .setInterceptors(interceptors)
                .setInvalidTokenHandler(user.getInvalidTokenHandler())
                .setParams(params)
                .setFlag(true)
                .build();
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void loadData(String baseUrl, CalendarSelectSource calendarSelectSource, Callback callback, List<Interceptor> interceptors) {
        // The previous request is cancelled before the field is overwritten, since after
        // reassignment it could no longer be reached to cancel.
        cancel();
        request = createRequest(baseUrl, buildParams(calendarSelectSource), interceptors);
        request.execute(new HttpCallback(callback));
    }

    static class HttpCallback extends HttpResponseCallback<JsonTravelOptionHandlerPageResponse> {
        private Callback callback;
        public HttpCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(final JsonTravelOptionHandlerPageResponse response) {
            // A null response and any code other than "RET0000" are both reported the same way, as
            // a load error.
            if (response == null || !"RET0000".equals(response.getrCode())) {
                callback.onLoadError();
            } else {
                callback.onDataLoad(response.getRdata());
            }
        }

        @Override
        public void onError(HttpNetworkError networkError) {
            // Base error handling runs before the caller is told the load failed.
            super.onError(networkError);
            callback.onLoadError();
        }
    }
}
