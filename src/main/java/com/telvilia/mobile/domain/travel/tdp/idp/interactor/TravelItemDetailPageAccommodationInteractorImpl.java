/*
 * Builds and sends the two accommodation detail requests, page data and price, each on its own
 * NetworkModule so one can be cancelled or replaced without touching the other. Both requests
 * follow the same path. buildUrl picks a server-supplied URL template or a default one and fills
 * in the item ids, and buildQueryParams turns the stay details into query values. The module is
 * then cancelled, re-created with these and run asynchronously, and cancel stops both modules at
 * once.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.interactor;

import android.text.TextUtils;

import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.domain.travel.common.module.NetworkModule;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.domain.travel.common.module.TravelModelProvider;
import com.telvilia.mobile.domain.travel.tdp.idp.data.ItemDetailPageAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.JsonTravelItemDetailPageAccommodationPriceResponse;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.JsonTravelItemDetailPageAccommodationResponse;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class TravelItemDetailPageAccommodationInteractorImpl implements TravelItemDetailPageAccommodationInteractor {
    /**
     * Default template used when the request data carries no URL from the server; it is filled
     * with the product, vendor item and rate category (or block) ids.
     */
    private static final String DEFAULT_URI_IDP_DATA = "/v3/travel/api/v1/lodging/hotels/{productId}/rooms/{vendorItemId}/rate-categories/{rateCategoryId}";
    private static final String DEFAULT_URI_IDP_PRICE = "/v3/travel/api/v1/lodging/hotels/{productId}/rooms/{vendorItemId}/rate-categories/{rateCategoryId}/price";

    private NetworkModule dataModule;
    private NetworkModule priceModule;

    TravelItemDetailPageAccommodationInteractorImpl(NetworkModule dataModule, NetworkModule priceModule) {
        this.dataModule = dataModule;
        this.priceModule = priceModule;
    }

    /**
     * Asks the provider for two distinct modules so the data and price requests never share one
     * in-flight call.
     */
    public static TravelItemDetailPageAccommodationInteractorImpl create(TravelModelProvider provider) {
        return new TravelItemDetailPageAccommodationInteractorImpl(provider.newNetworkModule(), provider.newNetworkModule());
    }

    @Override
    public void requestData(ItemDetailPageAccommodationData requestData, NetworkModuleCallback<JsonTravelItemDetailPageAccommodationResponse> callback) {
        if (requestData == null || dataModule == null) {
            return;
        }

        // Stops any data request still running on this module before it is re-created for the new
        // URL.
        dataModule.cancel();

        String url = buildUrl(requestData, requestData.getIdpUrl(), DEFAULT_URI_IDP_DATA);
        dataModule.create(url, buildQueryParams(requestData), JsonTravelItemDetailPageAccommodationResponse.class);
        dataModule.executeAsync(callback);
    }

    @Override
    public void requestPrice(final ItemDetailPageAccommodationData requestData, NetworkModuleCallback<JsonTravelItemDetailPageAccommodationPriceResponse> callback) {
        if (requestData == null) {
            return;
        }

        if (priceModule != null) {
            priceModule.cancel();
        }

        String url = buildUrl(requestData, requestData.getIdpPriceUrl(), DEFAULT_URI_IDP_PRICE);
        priceModule.create(url, buildQueryParams(requestData), JsonTravelItemDetailPageAccommodationPriceResponse.class);
        priceModule.executeAsync(callback);
    }

    @Override
    public void cancel() {
        if (dataModule != null) {
            dataModule.cancel();
        }

        if (priceModule != null) {
            priceModule.cancel();
        }
    }

    /**
     * Adds a key only when its value passes a check, except numberOfRooms, which is always sent
     * even when null.
     */
    private Map buildQueryParams(ItemDetailPageAccommodationData requestData) {
        Map<String, Object> queryParams = new HashMap<>();

        if (requestData == null) {
            return queryParams;
        }

        if (StringUtil.isAllNotEmpty(requestData.getCheckIn(), requestData.getCheckOut())) {
            queryParams.put("checkIn", requestData.getCheckIn());
            queryParams.put("checkOut", requestData.getCheckOut());
        }

        // The adults count must parse as an integer above zero: "2" sends numberOfAdults=2 plus
        // any children ages, while "0" or "two" sends neither key, so children ages are never sent
        // without adults.
        if (NumberUtil.isInteger(requestData.getNumberOfAdults()) && NumberUtil.parseIntOrDefault(requestData.getNumberOfAdults(), 0) > 0) {
            queryParams.put("numberOfAdults", requestData.getNumberOfAdults());
            if (CollectionUtil.isNotEmpty(requestData.getChildrenAges())) {
                queryParams.put("childrenAges", requestData.getChildrenAges());
            }
        }

        queryParams.put("numberOfRooms", requestData.getNumberOfRooms());
        if (StringUtil.isNotEmpty(requestData.getReservationId())) {
            queryParams.put("reservationId", requestData.getReservationId());
        }

        return queryParams;
    }

    /**
     * Returns an empty string when requestData is null, when the vendor item id is empty, or when
     * both the rate category and block ids are empty; callers still pass that empty URL to create.
     */
    private String buildUrl(ItemDetailPageAccommodationData requestData, String idpUrlFromServer, String defaultUrl) {
        if (requestData == null) {
            return "";
        }

        // A missing productId is formatted as an empty string.
        if (requestData.getProductId() == null) {
            // Changes the caller's object, so the productId stays empty for later requests made
            // with it.
            requestData.setProductId("");
        }

        if (TextUtils.isEmpty(requestData.getVendorItemId())) {
            return "";
        }

        if (TextUtils.isEmpty(requestData.getRateCategoryId()) && TextUtils.isEmpty(requestData.getBlockId())) {
            return "";
        }

        String idpUrl = "";

        // The block id wins over the rate category id: with blockId "B1" and rateCategoryId "R1",
        // the URL is built from B1.
        if (TextUtils.isEmpty(requestData.getBlockId())) {
            if (TextUtils.isEmpty(requestData.getRateCategoryId())) {
                return "";
            }
            if (TextUtils.isEmpty(idpUrlFromServer)) {
                idpUrl = RequestUrisVO.formatUri(defaultUrl, requestData.getProductId(), requestData.getVendorItemId(), requestData.getRateCategoryId());
            } else {
                // A server-supplied template is given only the vendor item and rate category ids,
                // not the product id.
                idpUrl = RequestUrisVO.formatUri(idpUrlFromServer, requestData.getVendorItemId(), requestData.getRateCategoryId());
            }
        } else {
            if (TextUtils.isEmpty(idpUrlFromServer)) {
                idpUrl = RequestUrisVO.formatUri(defaultUrl, requestData.getProductId(), requestData.getVendorItemId(), requestData.getBlockId());
            } else {
                idpUrl = RequestUrisVO.formatUri(idpUrlFromServer, requestData.getVendorItemId(), requestData.getBlockId());
            }
        }

        return idpUrl;
    }
}
