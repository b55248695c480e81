/*
 * Requests the other-sellers list for a product through a NetworkModule. requestData cancels any
 * running request, builds the URL by passing the path and the product id to
 * RequestUrisVO.formatUri, builds parameters from availability, category, insurance and logging
 * data, and then calls create followed by executeAsync. Responses are parsed by a lazily created
 * ResponseParser that runs TravelOtherSellerListPageExtractor with the shared Gson provider. The
 * injected module is used for every request.
 */
package com.telvilia.mobile.domain.travel.tdp.model.interactor;

import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.module.NetworkModule;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.domain.travel.network.extractor.TravelOtherSellerListPageExtractor;
import com.telvilia.mobile.domain.travel.tdp.data.TravelOtherSellerItemListPageRequestData;
import com.telvilia.mobile.domain.travel.tdp.vo.JsonTravelOtherSellerListPageResponse;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.parser.ResponseParser;

import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public class TravelOtherSellerListPageInteractorImpl implements TravelOtherSellerItemListPageInteractor {
    private final NetworkModule networkModule;
    private ResponseParser responseParser;
    private final CommonGsonProvider gsonProvider;

    public TravelOtherSellerListPageInteractorImpl(NetworkModule networkModule, CommonGsonProvider gsonProvider) {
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

    public void requestData(TravelOtherSellerItemListPageRequestData requestData, NetworkModuleCallback<JsonTravelOtherSellerListPageResponse> callback) {
        // With null request data or no module, nothing is sent and the callback is never invoked.
        if (requestData != null && this.networkModule != null) {
            cancel();
            String requestUrl = buildUrl(requestData, requestData.getUrl());
            this.networkModule.create(requestUrl, buildParams(requestData),
                    JsonTravelOtherSellerListPageResponse.class, getResponseParser());
            this.networkModule.executeAsync(callback);
        }
    }

    private ResponseParser getResponseParser() {
        if (this.responseParser == null) {
            this.responseParser = new ResponseParser() {
                public Object onParse(Reader reader, Class clazz, String requestUrl) throws IOException {
                    return new TravelOtherSellerListPageExtractor(gsonProvider).extract(clazz, reader);
                }
            };
        }
        return this.responseParser;
    }

    private String buildUrl(TravelOtherSellerItemListPageRequestData requestData, String path) {
        // A missing product id or an empty path yields "" instead of a formatted URL, and the
        // request is still created with that empty URL.
        if (requestData == null || StringUtil.isEmpty(requestData.getProductId())
                || StringUtil.isEmpty(path)) {
            return "";
        }
        return RequestUrisVO.formatUri(path, requestData.getProductId());
    }

    private Map buildParams(TravelOtherSellerItemListPageRequestData requestData) {
        Map params = new HashMap();
        // Without status data the map is empty, so category, insurance codes and channel are also
        // omitted.
        if (requestData == null || requestData.getStatusData() == null) {
            return params;
        }
        AvailabilityStatusData statusData = requestData.getStatusData();

        // Dates are put unconditionally and may be null. Times are added only when they are
        // non-empty.
        params.put("startDate", statusData.getStartDate());
        params.put("endDate", statusData.getEndDate());

        if (StringUtil.isNotEmpty(statusData.getStartTime())) {
            params.put("startTime", statusData.getStartTime());
        }

        if (StringUtil.isNotEmpty(statusData.getEndTime())) {
            params.put("endTime", statusData.getEndTime());
        }

        // displayCategoryCode is always put, even when it is null.
        params.put("displayCategoryCode", requestData.getDisplayCategoryCode());

        // Insurance codes are sent only when at least one is selected.
        if (CollectionUtil.isNotEmpty(requestData.getSelectedInsuranceCodes())) {
            params.put("insuranceCodes", requestData.getSelectedInsuranceCodes());
        }

        TravelLogDataInfo logDataInfo = requestData.getLogDataInfo();
        if (logDataInfo != null) {
            // sourceType takes precedence over channel. channel is used only when sourceType is
            // empty.
            if (StringUtil.isNotEmpty(logDataInfo.getSourceType())) {
                params.put("channel", logDataInfo.getSourceType());
            } else if (StringUtil.isNotEmpty(logDataInfo.getChannel())) {
                params.put("channel", logDataInfo.getChannel());
            }
        }

        return params;
    }
}
