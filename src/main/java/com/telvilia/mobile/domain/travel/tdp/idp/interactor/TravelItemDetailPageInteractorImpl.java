/*
 * Builds and sends the data and price requests for a travel item detail page, each on its own
 * NetworkModule so the two run and cancel independently. Each request first goes through buildUrl,
 * which fills a server-given or default template with the item ids. It then goes through
 * buildQueryParams, which reads dates and guests from the request's current value, and the module
 * is cancelled, re-created and run asynchronously. Only the data request uses a custom parser,
 * built once on first use and kept in a field; the price request passes none.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.interactor;

import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.travel.common.module.NetworkModule;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.domain.travel.common.module.TravelModelProvider;
import com.telvilia.mobile.domain.travel.network.extractor.TravelItemDetailPageExtractor;
import com.telvilia.mobile.domain.travel.tdp.idp.data.ItemDetailPageData;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.JsonTravelItemDetailPagePriceResponse;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.JsonTravelItemDetailPageResponse;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.parser.ResponseParser;

import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public class TravelItemDetailPageInteractorImpl implements TravelItemDetailPageInteractor {
    /**
     * Default templates used when the request data carries no server URL; they are formatted with
     * the product, vendor item and rate category ids.
     */
    private static final String DEFAULT_URI_IDP_DATA = "/v3/travel/api/v2/products/{productId}/viId/{vendorItemId}/rate-categories/{rateCategoryId}";
    private static final String DEFAULT_URI_IDP_PRICE = "/v3/travel/api/v2/products/{productId}/viId/{vendorItemId}/rate-categories/{rateCategoryId}/price";

    private NetworkModule dataModule;
    private NetworkModule priceModule;
    /**
     * Null until getResponseParser first runs, then reused for every later data request.
     */
    private ResponseParser responseParser;

    private final CommonGsonProvider gsonProvider;

    private TravelItemDetailPageInteractorImpl(NetworkModule dataModule, NetworkModule priceModule, CommonGsonProvider gsonProvider) {
        this.dataModule = dataModule;
        this.priceModule = priceModule;
        this.gsonProvider = gsonProvider;
    }

    public static TravelItemDetailPageInteractorImpl create(TravelModelProvider provider, CommonGsonProvider gsonProvider) {
        return new TravelItemDetailPageInteractorImpl(provider.newNetworkModule(), provider.newNetworkModule(), gsonProvider);
    }

    @Override
    public void requestData(ItemDetailPageData requestData, NetworkModuleCallback<JsonTravelItemDetailPageResponse> callback) {
        if (requestData == null || dataModule == null) {
            return;
        }

        // Cancels any data request still running on this module before re-creating it.
        dataModule.cancel();

        String url = buildUrl(requestData, requestData.getIdpUrl(), DEFAULT_URI_IDP_DATA);
        // Passing the parser routes the data response through TravelItemDetailPageExtractor; the
        // price request below passes no parser.
        dataModule.create(url, buildQueryParams(requestData), JsonTravelItemDetailPageResponse.class, getResponseParser());
        dataModule.executeAsync(callback);
    }

    @Override
    public void requestPrice(final ItemDetailPageData requestData, NetworkModuleCallback<JsonTravelItemDetailPagePriceResponse> callback) {
        if (requestData == null) {
            return;
        }

        if (priceModule != null) {
            priceModule.cancel();
        }

        String url = buildUrl(requestData, requestData.getIdpPriceUrl(), DEFAULT_URI_IDP_PRICE);
        priceModule.create(url, buildQueryParams(requestData), JsonTravelItemDetailPagePriceResponse.class);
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
     * requestData is not null-checked here; both callers return early on null before reaching it.
     */
    private Map buildQueryParams(ItemDetailPageData requestData) {
        Map<String, Object> queryParams = new HashMap<>();

        // Dates come from the current value: startDate becomes checkIn and endDate becomes
        // checkOut, and both are sent only when neither is empty.
        if (requestData.getCurrentValue() != null
                && StringUtil.isAllNotEmpty(requestData.getCurrentValue().getStartDate(), requestData.getCurrentValue().getEndDate())) {
            queryParams.put("checkIn", requestData.getCurrentValue().getStartDate());
            queryParams.put("checkOut", requestData.getCurrentValue().getEndDate());
        }

        // Adults must parse as an integer above zero: "3" sends numberOfAdults and any children
        // ages, while "0" sends neither.
        if (requestData.getCurrentValue() != null && NumberUtil.isInteger(requestData.getCurrentValue().getNumberOfAdults()) && NumberUtil.parseIntOrDefault(requestData.getCurrentValue().getNumberOfAdults(), 0) > 0) {
            queryParams.put("numberOfAdults", requestData.getCurrentValue().getNumberOfAdults());
            if (CollectionUtil.isNotEmpty(requestData.getCurrentValue().getChildrenAges())) {
                queryParams.put("childrenAges", requestData.getCurrentValue().getChildrenAges());
            }
        }

        // numberOfRooms is always sent, taken from getNumberOfValue, even when that value is null.
        queryParams.put("numberOfRooms", requestData.getNumberOfValue());
        if (StringUtil.isNotEmpty(requestData.getReservationId())) {
            queryParams.put("reservationId", requestData.getReservationId());
        }

        return queryParams;
    }

    private ResponseParser getResponseParser() {
        if (responseParser == null) {
            responseParser = new ResponseParser() {
                @Override
                public <T> T onParse(Reader reader, Class<T> clazz, String url) throws IOException {
                    // A new extractor is built for each parse, sharing the injected gsonProvider.
                    return new TravelItemDetailPageExtractor(gsonProvider).parse(clazz, reader);
                }
            };
        }

        return responseParser;
    }

    private String buildUrl(ItemDetailPageData requestData, String idpUrlFromServer, String defaultUrl) {
        // Both the vendor item and rate category ids are required; if either is empty the URL is
        // an empty string, which callers still pass to create.
        if (requestData == null || StringUtil.isAnyEmpty(requestData.getVendorItemId(), requestData.getRateCategoryId())) {
            return "";
        }

        // A missing productId is formatted as an empty string.
        if (requestData.getProductId() == null) {
            requestData.setProductId("");
        }

        String idpUrl = "";

        if (StringUtil.isEmpty(idpUrlFromServer)) {
            idpUrl = RequestUrisVO.formatUri(defaultUrl, requestData.getProductId(), requestData.getVendorItemId(), requestData.getRateCategoryId());
        } else {
            // A server template receives only the vendor item and rate category ids; the product
            // id is used only with the default template.
            idpUrl = RequestUrisVO.formatUri(idpUrlFromServer, requestData.getVendorItemId(), requestData.getRateCategoryId());
        }

        return idpUrl;
    }
}
