/*
 * Sends a travel item reservation request to the URL carried by the request data, on a single
 * NetworkModule that each call cancels and re-creates. The request body is a flat map of item,
 * price and stay fields copied from the request data and its lodging reservation condition.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.interactor;

import com.telvilia.mobile.domain.travel.common.module.NetworkModule;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.domain.travel.common.module.TravelModelProvider;
import com.telvilia.mobile.domain.travel.tdp.idp.data.ItemDetailReservationData;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.JsonTravelItemDetailPageReservationResponse;

import java.util.HashMap;
import java.util.Map;

public class TravelItemReservationInteractorImpl implements TravelItemReservationInteractor {
    private NetworkModule networkModule;

    private TravelItemReservationInteractorImpl(NetworkModule networkModule) {
        this.networkModule = networkModule;
    }

    /**
     * The URL comes entirely from the request data; no default template is used.
     */
    private String getReservationUrl(ItemDetailReservationData requestData) {
        return requestData.getReservationUrl();
    }

    public static TravelItemReservationInteractorImpl create(TravelModelProvider provider) {
        return new TravelItemReservationInteractorImpl(provider.newNetworkModule());
    }

    @Override
    public void requestReservation(ItemDetailReservationData requestData, NetworkModuleCallback<JsonTravelItemDetailPageReservationResponse> callback) {
        if (requestData == null) {
            return;
        }

        // Every key is put unconditionally, so null values stay in the map as null rather than
        // being left out, unlike the detail-page query builders.
        Map<String, Object> params = new HashMap<>();
        params.put("reservationType", requestData.getReservationType());
        params.put("vendorItemId", requestData.getVendorItemId());
        params.put("rateCategoryId", requestData.getRateCategoryId());
        params.put("blockId", requestData.getBlockId());
        params.put("totalSalesPrice", requestData.getTotalSalesPrice());
        params.put("totalDiscountedPrice", requestData.getTotalDiscountedPrice());
        params.put("wowDiscountRateValue", requestData.getWowDiscountRateValue());
        params.put("quantity", requestData.getQuantity());
        // The stay details come from the nested lodging reservation condition rather than from
        // top-level fields.
        params.put("checkIn", requestData.getLodgingReservationConditionDto().getCheckIn());
        params.put("checkOut", requestData.getLodgingReservationConditionDto().getCheckOut());
        params.put("childrenAges", requestData.getLodgingReservationConditionDto().getChildrenAges());
        params.put("numberOfAdults", requestData.getLodgingReservationConditionDto().getNumberOfAdults());

        // Cancels any reservation request still running before the module is re-created for this
        // call.
        cancel();

        networkModule.create(getReservationUrl(requestData), params, JsonTravelItemDetailPageReservationResponse.class);
        networkModule.executeAsync(callback);
    }

    @Override
    public void cancel() {
        if (networkModule != null) {
            networkModule.cancel();
        }
    }
}
