/*
 * Sends a rental-car quantity change for a vendor list item and reports the parsed result to a
 * Callback. loadData cancels the held request, builds parameters from the item's quantity and
 * period ids and from the availability dates and times, POSTs them with URL encoding to the item's
 * own request URL, and wraps the callback in HttpCallback. Data is forwarded only when the result
 * code is exactly "RET0000". Any other code, a null response or a network error ends in
 * onLoadError. Only the latest request is kept, in the request field that cancel reads.
 */
package com.telvilia.mobile.domain.travel.tdp.model.interactor;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpRentalCarVendorItemListItem;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.JsonTravelRentalCarQuantityChangeResponse;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.HashMap;
import java.util.Map;

public class TravelItemListRentalCarQuantityInteractor implements ItemListRentalCarQuantityInteractor {
    private final CoupangNetwork network;
    /**
     * Latest request only; null until the first loadData.
     */
    private IRequest request;

    static class HttpCallback extends HttpResponseCallback<JsonTravelRentalCarQuantityChangeResponse> {
        private Callback callback;

        public HttpCallback(final Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(JsonTravelRentalCarQuantityChangeResponse response) {
            // A non-"RET0000" code, or a null response, is treated as a failure even when the HTTP
            // call itself succeeded.
            if (response != null && "RET0000".equals(response.getrCode())) {
                callback.onDataLoad(response.getRdata());
            } else {
                callback.onLoadError();
            }
        }

        @Override
        public void onError(HttpNetworkError httpNetworkError) {
            // Base error handling runs before the caller is notified.
            super.onError(httpNetworkError);
            callback.onLoadError();
        }
    }

    public static TravelItemListRentalCarQuantityInteractor newInstance(CoupangNetwork network) {
        return new TravelItemListRentalCarQuantityInteractor(network);
    }

    private TravelItemListRentalCarQuantityInteractor(CoupangNetwork network) {
        this.network = network;
    }

    public void cancel() {
        if (this.request != null) {
            this.request.cancel();
        }
    }

    @Override
    public void loadData(TravelIlpRentalCarVendorItemListItem item, AvailabilityStatusData statusData, Callback callback) {
        // The previous request is cancelled before its reference is overwritten. item must be
        // non-null, because both its URL and its parameters are read from it.
        cancel();
        this.request = postRequest(item.getRequestUrl(), buildParams(item, statusData));
        this.request.execute(new HttpCallback(callback));
    }

    private IRequest postRequest(String requestUrl, Map params) {
        return this.network.post(requestUrl, JsonTravelRentalCarQuantityChangeResponse.class).params(params).encodeParams(true).build();
    }

    private Map buildParams(TravelIlpRentalCarVendorItemListItem item, AvailabilityStatusData statusData) {
        Map params = new HashMap();

        // Quantity is always sent, as a string. For example, a quantity of 3 becomes "3".
        params.put("quantity", String.valueOf(item.getQuantity()));
        if (CollectionUtil.isNotEmpty(item.getPeriodIds())) {
            params.put("periodIds", item.getPeriodIds());
        }
        // Times are sent only together with valid dates. Valid times with invalid dates are not
        // sent, and a null statusData sends neither.
        if (statusData != null && statusData.hasValidDates()) {
            params.put("startDate", statusData.getStartDate());
            params.put("endDate", statusData.getEndDate());
            if (statusData.hasValidTimes()) {
                params.put("startTime", statusData.getStartTime());
                params.put("endTime", statusData.getEndTime());
            }
        }
        return params;
    }
}
