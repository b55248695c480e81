/*
 * Fetches the price for one selected travel option node at a given quantity by POST and reports it
 * through TravelOptionHandlerPriceLoadInteractor.Callback. loadData cancels the previous request,
 * builds params from the node's period, vendor item and package ids plus the quantity, then
 * executes the request with an HttpCallback. A response reaches onDataLoad only when its code is
 * "RET0000"; a null response, any other code or a network error calls onLoadError. The instance
 * keeps just its latest request, which cancel() targets.
 */
package com.telvilia.mobile.domain.travel.tdp.option.interactor;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.travel.tdp.vo.JsonTravelSelectedOptionPriceResponse;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelOptionNodeVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelOptionHandlerPriceDataLoadInteractor implements TravelOptionHandlerPriceLoadInteractor {

    private final CoupangNetwork network;
    private final DeviceUser user;
    /**
     * Latest price request; replaced on every loadData call and used by cancel().
     */
    private IRequest request;

    private TravelOptionHandlerPriceDataLoadInteractor(CoupangNetwork network, DeviceUser user) {
        this.network = network;
        this.user = user;
    }

    /**
     * A null node yields only the quantity entry; otherwise the three ids are added too, so a node
     * plus quantity 2 gives four entries.
     */
    private Map buildParams(TravelOptionNodeVO travelOptionVO, final long quantity) {
        final Map params = new HashMap();
        if (travelOptionVO != null) {
            params.put("periodId", travelOptionVO.getPeriodId());
            params.put("vendorItemId", travelOptionVO.getVendorItemId());
            params.put("vendorItemPackageId", travelOptionVO.getVendorItemPackageId());
        }
        // Quantity is put in every case, outside the null check, so it is sent even without a
        // node.
        params.put("quantity", quantity);

        return params;
    }

    public static TravelOptionHandlerPriceDataLoadInteractor create(CoupangNetwork network, DeviceUser user) {
        return new TravelOptionHandlerPriceDataLoadInteractor(network, user);
    }

    private IRequest createRequest(final String baseUrl, Map params, final List<Interceptor> interceptors) {
        return network.post(baseUrl, JsonTravelSelectedOptionPriceResponse.class)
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
    public void loadData(String baseUrl, TravelOptionNodeVO travelOptionVO, final long quantity,
                         TravelOptionHandlerPriceLoadInteractor.Callback callback, List<Interceptor> interceptors) {
        // Cancelling first keeps the earlier request reachable; once the field is reassigned it
        // could no longer be cancelled.
        cancel();
        request = createRequest(baseUrl, buildParams(travelOptionVO, quantity), interceptors);
        request.execute(new HttpCallback(callback));
    }

    static class HttpCallback extends HttpResponseCallback<JsonTravelSelectedOptionPriceResponse> {
        private TravelOptionHandlerPriceLoadInteractor.Callback callback;

        public HttpCallback(TravelOptionHandlerPriceLoadInteractor.Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(final JsonTravelSelectedOptionPriceResponse response) {
            // Both a null response and a non-"RET0000" code count as failure, so the caller sees a
            // single error path.
            if (response == null || !"RET0000".equals(response.getrCode())) {
                callback.onLoadError();
            } else {
                callback.onDataLoad(response.getRdata());
            }
        }

        @Override
        public void onError(HttpNetworkError networkError) {
            // Base handling of the network error runs first, then the caller's error callback.
            super.onError(networkError);
            callback.onLoadError();
        }
    }
}
