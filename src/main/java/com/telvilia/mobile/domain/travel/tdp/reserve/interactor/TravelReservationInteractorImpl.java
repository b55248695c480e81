/*
 * Sends a reservation by flattening TravelReservationData into a key-value map and handing it,
 * with the URL, to a NetworkModule taken from the model provider at creation. One module is reused
 * for every request, so each new request first cancels whatever the module was running.
 */
package com.telvilia.mobile.domain.travel.tdp.reserve.interactor;

import com.telvilia.mobile.domain.travel.common.module.NetworkModule;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.domain.travel.common.module.TravelModelProvider;
import com.telvilia.mobile.domain.travel.tdp.option.vo.JsonTravelOptionHandlerReservationResponse;
import com.telvilia.mobile.domain.travel.tdp.reserve.data.TravelReservationData;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class TravelReservationInteractorImpl implements TravelReservationInteractor {
    private NetworkModule networkModule;

    private TravelReservationInteractorImpl(NetworkModule networkModule) {
        this.networkModule = networkModule;
    }

    public static TravelReservationInteractorImpl create(TravelModelProvider modelProvider) {
        return new TravelReservationInteractorImpl(modelProvider.newNetworkModule());
    }

    public void cancel() {
        if (null != networkModule) {
            networkModule.cancel();
        }
    }

    public void requestReservation(String url, TravelReservationData data, NetworkModuleCallback callback) {
        // An empty URL or null data returns silently, and the callback is never invoked, so
        // callers get no response at all.
        if (StringUtil.isEmpty(url) || data == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("vendorItemPackageId", data.getVendorItemPackageId());
        params.put("productId", data.getProductId());
        params.put("productType", data.getProductType());
        params.put("reservationType", data.getReservationType());
        params.put("totalSalesPrice", data.getTotalSalesPrice());
        params.put("totalDiscountedPrice", data.getTotalDiscountedPrice());
        params.put("reservationPropertyAppRequests", data.getReservationPropertyAppRequests());

        // Cancel must run before create, because create sets up the shared module again and the
        // earlier call would otherwise keep running on it.
        cancel();
        networkModule.create(url, params, JsonTravelOptionHandlerReservationResponse.class);
        // Runs only after create has set the URL, the parameters and the response type.
        networkModule.executeAsync(callback);
    }
}
