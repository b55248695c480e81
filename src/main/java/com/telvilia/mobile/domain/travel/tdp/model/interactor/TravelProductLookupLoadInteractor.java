/*
 * Loads travel product detail data over the network through two request paths and reports the
 * result to a Callback. The URL-only loadData sends an authorized GET for a product lookup
 * response. The other loadData builds a parameter map from the reservation type, selected dates,
 * guest counts, log info and an item id, then sends an authorized POST whose response is parsed by
 * a lazily built ResponseParser. Both paths first cancel the requests held in lookupRequest and
 * detailRequest, then replace one of them. The two nested callback classes map the response code
 * to onDataLoad, onAdultAuthError or onLoadError.
 */
package com.telvilia.mobile.domain.travel.tdp.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.network.extractor.TravelDetailPageExtractorV2;
import com.telvilia.mobile.domain.travel.tdp.vo.JsonTravelDetailBaseResponse;
import com.telvilia.mobile.domain.travel.tdp.vo.JsonTravelProductLookupResponse;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.network.core.parser.ResponseParser;

import java.io.Reader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances come only from create, because the constructor is private.
 */
public class TravelProductLookupLoadInteractor implements ProductLookupLoadInteractor {
    @NonNull
    private final CoupangNetwork network;
    @NonNull
    private final DeviceUser deviceUser;
    @NonNull
    private final CommonGsonProvider gsonProvider;

    /**
     * The last request started by each loadData variant, kept so cancel can reach it. A new load
     * replaces the field rather than clearing it.
     */
    private IRequest<JsonTravelDetailBaseResponse> detailRequest;
    private IRequest<JsonTravelProductLookupResponse> lookupRequest;

    /**
     * Built on the first detail load by getResponseParser and reused for every later detail
     * request.
     */
    private ResponseParser responseParser;

    private TravelProductLookupLoadInteractor(@NonNull CoupangNetwork network, @NonNull DeviceUser deviceUser,
                                              @NonNull CommonGsonProvider gsonProvider) {
        this.network = network;
        this.deviceUser = deviceUser;
        this.gsonProvider = gsonProvider;
    }

    public static TravelProductLookupLoadInteractor create(@NonNull CoupangNetwork network, @NonNull DeviceUser deviceUser,
                                                           @NonNull CommonGsonProvider gsonProvider) {
        return new TravelProductLookupLoadInteractor(network, deviceUser, gsonProvider);
    }

    /**
     * Builds the POST body for the detail request. A field is added only when its own check
     * passes, so the map can hold as little as the sid entry. Dates go under two key pairs,
     * checkIn/checkOut and startDate/endDate, with the same values in each pair. Times are checked
     * only inside the valid-dates branch. For example, valid dates with invalid times give
     * checkIn, checkOut, startDate and endDate, but no startTime or endTime.
     */
    private Map buildRequestParams(@Nullable final String reservationType, @NonNull final AvailabilityStatusData selectedDates,
                                   @Nullable final TravelLogDataInfo logInfo, @Nullable final String selectedItemId) {
        final Map params = new HashMap();
        if (StringUtil.isNotEmpty(reservationType)) {
            params.put("reservationType", reservationType);
        }

        if (selectedDates.hasValidDates()) {
            params.put("checkIn", selectedDates.getStartDate());
            params.put("checkOut", selectedDates.getEndDate());
            params.put("startDate", selectedDates.getStartDate());
            params.put("endDate", selectedDates.getEndDate());

            if (selectedDates.hasValidTimes()) {
                params.put("startTime", selectedDates.getStartTime());
                params.put("endTime", selectedDates.getEndTime());
            }
        }

        if (selectedDates.hasValidAdultCount()) {
            params.put("numberOfAdults", selectedDates.getAdultCount());
        }

        if (selectedDates.hasValidChildAges()) {
            params.put("childrenAges", selectedDates.getChildAges());
        }

        // sid is added on every call, whatever the other inputs are.
        params.put("sid", deviceUser.getSid());

        if (logInfo != null) {
            if (StringUtil.isNotEmpty(logInfo.getSearchKeyword())) {
                params.put("keyword", logInfo.getSearchKeyword());
            }
            if (StringUtil.isNotEmpty(logInfo.getLinkCode())) {
                params.put("linkCode", logInfo.getLinkCode());
            }

            // channel takes the source type when it is non-empty and otherwise falls back to the
            // log info channel. If both are empty, no channel key is sent.
            if (StringUtil.isNotEmpty(logInfo.getSourceType())) {
                params.put("channel", logInfo.getSourceType());
            } else if (StringUtil.isNotEmpty(logInfo.getChannel())) {
                params.put("channel", logInfo.getChannel());
            }
        }

        // An empty item id is treated like null, and vendorItemId is left out.
        if (selectedItemId != null && !selectedItemId.isEmpty()) {
            params.put("vendorItemId", selectedItemId);
        }

        return params;
    }

    /**
     * Sends params as the request params and queryParams as query parameters, using the
     * invalid-token handler from the device user.
     */
    private IRequest<JsonTravelDetailBaseResponse> postDetailRequest(String detailApi, Map params, List queryParams,
                                                                     @Nullable final ResponseParser responseParser) {
        return network.post(detailApi, JsonTravelDetailBaseResponse.class)
                .queryParams(queryParams)
                .invalidTokenHandler(deviceUser.getInvalidTokenHandler())
                .params(params)
                .authorized(true)
                .responseParser(responseParser)
                .build();
    }

    /**
     * Unlike the detail POST, this GET carries no params, query parameters or custom parser.
     */
    private IRequest<JsonTravelProductLookupResponse> createLookupRequest(@NonNull String url) {
        return network.get(url, JsonTravelProductLookupResponse.class)
                .invalidTokenHandler(deviceUser.getInvalidTokenHandler())
                .authorized(true)
                .build();
    }

    /**
     * The lambda passes the reader and class on to parseDetailResponse. The charset argument is
     * not used there.
     */
    private ResponseParser getResponseParser() {
        if (responseParser == null) {
            responseParser = (reader, cls, charset) -> parseDetailResponse(reader, cls, charset);
        }
        return responseParser;
    }

    /**
     * A new extractor is made on each parse, sharing the injected Gson provider.
     */
    private JsonTravelDetailBaseResponse parseDetailResponse(Reader reader, Class cls, String charset) {
        final TravelDetailPageExtractorV2 extractor = new TravelDetailPageExtractorV2(gsonProvider);
        return extractor.extract(cls, reader);
    }

    /**
     * Calls cancel on each tracked request that exists. Both fields keep their references
     * afterwards.
     */
    @Override
    public void cancel() {
        if (lookupRequest != null) {
            lookupRequest.cancel();
        }
        if (detailRequest != null) {
            detailRequest.cancel();
        }
    }

    /**
     * Cancelling before replacing lookupRequest keeps the earlier request from running on after
     * its reference is lost.
     */
    @Override
    public void loadData(String productLookupApi, Callback callback, List queryParams) {
        cancel();
        lookupRequest = createLookupRequest(productLookupApi);
        lookupRequest.execute(new HttpCallback(callback));
    }

    /**
     * Uses the same cancel-then-replace order as the lookup variant. The parameter map is built
     * fresh on each call.
     */
    @Override
    public void loadData(String detailApi, @Nullable String reservationType, @NonNull AvailabilityStatusData selectedDates,
                         @Nullable TravelLogDataInfo logInfo, @Nullable String selectedItemId, Callback callback, List queryParams) {
        cancel();
        detailRequest = postDetailRequest(detailApi, buildRequestParams(reservationType, selectedDates, logInfo, selectedItemId), queryParams, getResponseParser());
        detailRequest.execute(new HttpDetailCallback(callback));
    }

    /**
     * onDataLoad is called only when the response is non-null and its rCode is RET0000. Any other
     * code, or a null response, goes to onLoadError.
     */
    static class HttpCallback extends HttpResponseCallback<JsonTravelProductLookupResponse> {
        private Callback callback;

        public HttpCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(JsonTravelProductLookupResponse response) {
            if (response != null && "RET0000".equals(response.getrCode())) {
                callback.onDataLoad(response.getRdata());
            } else {
                callback.onLoadError();
            }
        }

        @Override
        public void onError(HttpNetworkError error) {
            // The base class handling runs first, and then the callback is told about the failure.
            super.onError(error);
            callback.onLoadError();
        }
    }

    /**
     * For a non-null response, RET0000 passes the data to onDataLoad. RET4003, RET4004 and RET4005
     * go to onAdultAuthError with the code and message. Any other code goes to onLoadError.
     */
    static class HttpDetailCallback extends HttpResponseCallback<JsonTravelDetailBaseResponse> {
        private Callback callback;

        public HttpDetailCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(final JsonTravelDetailBaseResponse response) {
            if (response != null) {
                if ("RET0000".equals(response.getrCode())) {
                    callback.onDataLoad(response.getRdata());
                } else if ("RET4003".equals(response.getrCode()) || "RET4004".equals(response.getrCode()) || "RET4005".equals(response.getrCode())) {
                    callback.onAdultAuthError(response.getrCode(), response.getrMessage());
                } else {
                    callback.onLoadError();
                }
            }
        }

        @Override
        public void onError(HttpNetworkError error) {
            super.onError(error);
            callback.onLoadError();
        }
    }
}
