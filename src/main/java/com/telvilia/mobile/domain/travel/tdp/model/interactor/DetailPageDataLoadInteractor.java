/*
 * Loads a travel detail page with a single POST whose body combines mandatory product fields, a
 * vendor item id, a reservation type, availability dates, optional times, guests and logging
 * fields. The request carries the caller's interceptors, the user's invalid-token handler and a
 * lazily created parser that decodes through TravelDetailPageExtractorV2. Each loadData cancels
 * the previous request before replacing it. HttpCallback turns the server result code into one
 * Callback outcome followed by onNetworkFinished.
 */
package com.telvilia.mobile.domain.travel.tdp.model.interactor;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.network.extractor.TravelDetailPageExtractorV2;
import com.telvilia.mobile.domain.travel.tdp.data.TravelDetailPageMandatoryReqData;
import com.telvilia.mobile.domain.travel.tdp.vo.JsonTravelDetailBaseResponse;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.network.core.parser.ResponseParser;

import java.io.Reader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailPageDataLoadInteractor implements DetailDataLoadInteractor {
    private final CoupangNetwork network;
    private final DeviceUser user;
    private final CommonGsonProvider gsonProvider;
    /**
     * Most recent request, replaced by each loadData and targeted by cancel.
     */
    private IRequest request;
    /**
     * Created once by getParser and shared by every request this instance builds.
     */
    private ResponseParser parser;

    private DetailPageDataLoadInteractor(CoupangNetwork coupangNetwork, DeviceUser deviceUser, CommonGsonProvider commonGsonProvider) {
        this.network = coupangNetwork;
        this.user = deviceUser;
        this.gsonProvider = commonGsonProvider;
    }

    /**
     * Every optional key is added only when non-empty; the second argument is sent under
     * vendorItemId and the third under reservationType. A null requestData skips all three
     * mandatory keys, but availabilityStatusData must be non-null because it is read without a
     * check.
     */
    private Map buildParams(TravelDetailPageMandatoryReqData requestData, String vendorItemPackageId, String channel, AvailabilityStatusData availabilityStatusData, TravelLogDataInfo travelLogDataInfo) {
        Map params = new HashMap();
        if (requestData != null) {
            if (StringUtil.isNotEmpty(requestData.getProductType())) {
                params.put("productType", requestData.getProductType());
            }
            if (StringUtil.isNotEmpty(requestData.getProductId())) {
                params.put("productId", requestData.getProductId());
            }
            if (StringUtil.isNotEmpty(requestData.getVendorItemPackageId())) {
                params.put("vendorItemPackageId", requestData.getVendorItemPackageId());
            }
        }
        if (StringUtil.isNotEmpty(vendorItemPackageId)) {
            params.put("vendorItemId", vendorItemPackageId);
        }
        if (StringUtil.isNotEmpty(channel)) {
            params.put("reservationType", channel);
        }
        if (availabilityStatusData.hasValidDates()) {
            params.put("startDate", availabilityStatusData.getStartDate());
            params.put("endDate", availabilityStatusData.getEndDate());
            // Times are nested inside the date check, so valid times without valid dates send
            // neither; valid dates with invalid times send only startDate and endDate.
            if (availabilityStatusData.hasValidTimes()) {
                params.put("startTime", availabilityStatusData.getStartTime());
                params.put("endTime", availabilityStatusData.getEndTime());
            }
        }
        if (availabilityStatusData.hasValidAdultCount()) {
            params.put("numberOfAdults", availabilityStatusData.getAdultCount());
        }
        if (availabilityStatusData.hasValidChildAges()) {
            params.put("childrenAges", availabilityStatusData.getChildAges());
        }
        // Put on every call without an emptiness check, unlike the surrounding fields.
        params.put("sid", this.user.getSid());
        if (travelLogDataInfo != null) {
            if (StringUtil.isNotEmpty(travelLogDataInfo.getSearchKeyword())) {
                params.put("keyword", travelLogDataInfo.getSearchKeyword());
            }
            if (StringUtil.isNotEmpty(travelLogDataInfo.getLinkCode())) {
                params.put("linkCode", travelLogDataInfo.getLinkCode());
            }
            // A non-empty source type wins over the channel for the channel key.
            if (StringUtil.isNotEmpty(travelLogDataInfo.getSourceType())) {
                params.put("channel", travelLogDataInfo.getSourceType());
            } else if (StringUtil.isNotEmpty(travelLogDataInfo.getChannel())) {
                params.put("channel", travelLogDataInfo.getChannel());
            }
        }
        return params;
    }

    public static DetailPageDataLoadInteractor create(CoupangNetwork coupangNetwork, DeviceUser deviceUser, CommonGsonProvider commonGsonProvider) {
        return new DetailPageDataLoadInteractor(coupangNetwork, deviceUser, commonGsonProvider);
    }

    private IRequest createRequest(String url, Map params, List interceptors, ResponseParser parser) {
        return this.network.post(url, JsonTravelDetailBaseResponse.class)
                .interceptors(interceptors)
                .invalidTokenHandler(this.user.getInvalidTokenHandler())
                .params(params)
                .enableOption(true)
                .parser(parser)
                .build();
    }

    /**
     * Each parse builds a fresh TravelDetailPageExtractorV2 from the shared gson provider.
     */
    private ResponseParser getParser() {
        if (this.parser == null) {
            this.parser = new ResponseParser() {
                @Override // com.telvilia.mobile.network.core.parser.ResponseParser
                public Object onParse(Reader reader, Class type, String requestUrl) {
                    return new TravelDetailPageExtractorV2(DetailPageDataLoadInteractor.this.gsonProvider).extract(type, reader);
                }
            };
        }
        return this.parser;
    }

    @Override
    public void cancel() {
        if (this.request != null) {
            this.request.cancel();
        }
    }

    @Override
    public void loadData(String url, TravelDetailPageMandatoryReqData mandatoryReqData, String vendorItemId, String reservationType, AvailabilityStatusData requestData, TravelLogDataInfo travelLogDataInfo, Callback callback, List interceptors) {
        // Cancels the previous request before its reference is overwritten.
        cancel();
        this.request = createRequest(url, buildParams(mandatoryReqData, vendorItemId, reservationType, requestData, travelLogDataInfo), interceptors, getParser());
        this.request.execute(new HttpCallback(callback));
    }

    /**
     * The callback must be non-null, since each path calls it without a check.
     */
    static class HttpCallback extends HttpResponseCallback<JsonTravelDetailBaseResponse> {
        private Callback callback;

        public HttpCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(JsonTravelDetailBaseResponse httpResponse) {
            // A null response calls no callback method at all, not even onNetworkFinished.
            if (httpResponse != null) {
                if ("RET0000".equals(httpResponse.getrCode())) {
                    this.callback.onDataLoad(httpResponse.getRdata());
                } else if ("RET4003".equals(httpResponse.getrCode()) || "RET4004".equals(httpResponse.getrCode()) || "RET4005".equals(httpResponse.getrCode())) {
                    this.callback.onAdultAuthError(httpResponse.getrCode(), httpResponse.getrMessage());
                } else {
                    this.callback.onLoadError();
                }
                this.callback.onNetworkFinished();
            }
        }

        @Override
        public void onError(HttpNetworkError networkError) {
            // Runs the base class error handling first, then reports onLoadError followed by
            // onNetworkFinished.
            super.onError(networkError);
            this.callback.onLoadError();
            this.callback.onNetworkFinished();
        }
    }
}
