/*
 * Requests an item list page through a NetworkModule and parses the response with a custom
 * extractor. requestData cancels any running request, turns the request data into a URL and a
 * parameter map, and then calls create followed by executeAsync on the same module. Parsing goes
 * through a lazily built ResponseParser that runs TravelItemListPageExtractor with the shared Gson
 * provider. One module is created per instance in newInstance and reused for every request, and
 * cancel and isNotRunning act on it.
 */
package com.telvilia.mobile.domain.travel.tdp.model.interactor;

import android.text.TextUtils;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.module.NetworkModule;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.domain.travel.common.module.TravelModelProvider;
import com.telvilia.mobile.domain.travel.network.extractor.TravelItemListPageExtractor;
import com.telvilia.mobile.domain.travel.tdp.data.TravelItemListPageRequestData;
import com.telvilia.mobile.domain.travel.tdp.vo.JsonTravelItemListPageResponse;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.network.core.parser.ResponseParser;

import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public class TravelItemListPageInteractorImpl implements TravelItemListPageInteractor {
    /**
     * One module per instance, reused for every request, and set up by create before each
     * executeAsync.
     */
    private NetworkModule networkModule;
    private final CommonGsonProvider gsonProvider;
    /**
     * Built on first use by getResponseParser and then reused for every request.
     */
    private ResponseParser responseParser;

    private TravelItemListPageInteractorImpl(NetworkModule networkModule, CommonGsonProvider gsonProvider) {
        this.networkModule = networkModule;
        this.gsonProvider = gsonProvider;
    }


    public void cancel() {
        if (this.networkModule != null) {
            this.networkModule.cancel();
        }
    }

    public boolean isNotRunning() {
        return this.networkModule.isNotRunning();
    }

    public void requestData(TravelItemListPageRequestData requestData, NetworkModuleCallback<JsonTravelItemListPageResponse> callback) {
        // With null request data or no module, nothing is sent and the callback is never invoked.
        if (requestData != null && this.networkModule != null) {
            cancel();
            // A null or empty URL is passed on as "".
            String requestUrl = orEmpty(requestData.getUrl());
            // create must come before executeAsync, because executeAsync runs whatever request was
            // created last.
            this.networkModule.create(requestUrl, buildParams(requestData), JsonTravelItemListPageResponse.class, getResponseParser());
            this.networkModule.executeAsync(callback);
        }
    }

    private Map buildParams(TravelItemListPageRequestData requestData) {
        Map params = new HashMap();
        // Every key depends on status data being present. Without it, even reservationId,
        // vendorItemId and channel are left out and the map is empty.
        if (requestData != null && requestData.getStatusData() != null) {
            AvailabilityStatusData statusData = requestData.getStatusData();
            // Dates and times are put unconditionally, so null values go into the map as they are.
            params.put("startDate", statusData.getStartDate());
            params.put("startTime", statusData.getStartTime());
            params.put("endDate", statusData.getEndDate());
            params.put("endTime", statusData.getEndTime());
            // Adults are sent only when the count parses as an integer above zero. For example,
            // "2" is sent, while "0" or "abc" is not. Child ages are sent only together with a
            // valid adult count.
            if (NumberUtil.isInteger(statusData.getAdultCount()) && NumberUtil.parseIntOrDefault(statusData.getAdultCount(), 0) > 0) {
                params.put("numberOfAdults", statusData.getAdultCount());
                if (CollectionUtil.isNotEmpty(statusData.getChildAges())) {
                    params.put("childrenAges", statusData.getChildAges());
                }
            }
            if (!TextUtils.isEmpty(requestData.getReservationId())) {
                params.put("reservationId", requestData.getReservationId());
            }
            if (!TextUtils.isEmpty(requestData.getRentalCarRepresentativeVendorItemId())) {
                params.put("vendorItemId", requestData.getRentalCarRepresentativeVendorItemId());
            }
            // A set vendor item id takes the place of the representative one
            if (!TextUtils.isEmpty(requestData.getVendorItemId())) {
                params.put("vendorItemId", requestData.getVendorItemId());
            }
            TravelLogDataInfo logDataInfo = requestData.getLogDataInfo();
            if (logDataInfo != null) {
                // sourceType takes precedence over channel. channel is used only when sourceType
                // is empty.
                if (!TextUtils.isEmpty(logDataInfo.getSourceType())) {
                    params.put("channel", logDataInfo.getSourceType());
                } else if (!TextUtils.isEmpty(logDataInfo.getChannel())) {
                    params.put("channel", logDataInfo.getChannel());
                }
            }
        }
        return params;
    }

    /**
     * A new extractor is made for each parse, and all of them share the Gson provider given at
     * construction.
     */
    private ResponseParser getResponseParser() {
        if (this.responseParser == null) {
            this.responseParser = new ResponseParser() {
                public Object onParse(Reader reader, Class clazz, String requestUrl) throws IOException {
                    return new TravelItemListPageExtractor(gsonProvider).extract(clazz, reader);
                }
            };
        }
        return this.responseParser;
    }

    private String orEmpty(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    /**
     * Each instance gets its own fresh network module from the provider.
     */
    public static TravelItemListPageInteractorImpl newInstance(TravelModelProvider travelDataModelProvider, CommonGsonProvider commonGsonProvider) {
        return new TravelItemListPageInteractorImpl(travelDataModelProvider.newNetworkModule(), commonGsonProvider);
    }

}
