/*
 * Loads an accommodation detail page with a POST and, separately, a review payload with a GET,
 * each tracked in its own request field so each can be cancelled alone. A detail load builds a
 * body from product, availability and logging data, attaches the caller's interceptors and a
 * lazily built parser that decodes through TravelDetailPageExtractorV2, then hands the outcome to
 * HttpCallback. A review load forwards only a successful payload through
 * AgodaBestReviewHttpCallback. Both report to the same Callback.
 */
package com.telvilia.mobile.domain.travel.tdp.model.interactor;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.network.extractor.TravelDetailPageExtractorV2;
import com.telvilia.mobile.domain.travel.tdp.vo.JsonTravelAgodaBestReviewResponse;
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

public class DetailPageDataLoadAccommodationInteractor implements DetailDataLoadAccommodationInteractor {
    private final CoupangNetwork network;
    private final DeviceUser user;
    private final CommonGsonProvider gsonProvider;
    /**
     * Most recent detail-page request; cancel and each new loadData act on it.
     */
    private IRequest request;
    /**
     * Most recent review request, kept apart from request so cancelling one load never stops the
     * other.
     */
    private IRequest agodaRequest;
    /**
     * Built on first use by getParser and reused by every later detail request.
     */
    private ResponseParser parser;

    private DetailPageDataLoadAccommodationInteractor(CoupangNetwork coupangNetwork, DeviceUser deviceUser, CommonGsonProvider commonGsonProvider) {
        this.network = coupangNetwork;
        this.user = deviceUser;
        this.gsonProvider = commonGsonProvider;
    }

    private Map buildParams(String productId, String productType, AvailabilityStatusData requestData, TravelLogDataInfo travelLogDataInfo, String vendorItemId) {
        Map params = new HashMap();
        if (StringUtil.isNotEmpty(productId)) {
            params.put("productType", productId);
        }
        if (StringUtil.isNotEmpty(productType)) {
            params.put("reservationType", productType);
        }
        // Check-in and check-out are sent together or not at all, depending on hasValidDates.
        if (requestData.hasValidDates()) {
            params.put("checkIn", requestData.getStartDate());
            params.put("checkOut", requestData.getEndDate());
        }
        if (requestData.hasValidAdultCount()) {
            params.put("numberOfAdults", requestData.getAdultCount());
        }
        if (requestData.hasValidChildAges()) {
            params.put("childrenAges", requestData.getChildAges());
        }
        // The session id is put on every call, with no emptiness check, unlike the other fields.
        params.put("sid", this.user.getSid());
        if (travelLogDataInfo != null) {
            if (StringUtil.isNotEmpty(travelLogDataInfo.getSearchKeyword())) {
                params.put("keyword", travelLogDataInfo.getSearchKeyword());
            }
            if (StringUtil.isNotEmpty(travelLogDataInfo.getLinkCode())) {
                params.put("linkCode", travelLogDataInfo.getLinkCode());
            }
            // A non-empty source type wins over the channel; the channel is sent only when the
            // source type is empty.
            if (StringUtil.isNotEmpty(travelLogDataInfo.getSourceType())) {
                params.put("channel", travelLogDataInfo.getSourceType());
            } else if (StringUtil.isNotEmpty(travelLogDataInfo.getChannel())) {
                params.put("channel", travelLogDataInfo.getChannel());
            }
        }

        // Sent only when non-null and non-empty, which matches what StringUtil.isNotEmpty checks
        // above for the other keys.
        if(!(vendorItemId==null) && !vendorItemId.isEmpty()) {
            params.put("vendorItemId", vendorItemId);
        }
        return params;
    }

    public static DetailPageDataLoadAccommodationInteractor create(CoupangNetwork coupangNetwork, DeviceUser deviceUser, CommonGsonProvider commonGsonProvider) {
        return new DetailPageDataLoadAccommodationInteractor(coupangNetwork, deviceUser, commonGsonProvider);
    }

    /**
     * Builds a GET with the caller's interceptors and the user's invalid-token handler but no body
     * and no custom parser.
     */
    private IRequest createAgodaRequest(String url, List interceptors) {
        return this.network.get(url, JsonTravelAgodaBestReviewResponse.class).interceptors(interceptors).invalidTokenHandler(this.user.getInvalidTokenHandler()).enableOption(true).build();
    }

    /**
     * The custom parser set here replaces normal response decoding for the detail page.
     */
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
     * Each parse builds a fresh TravelDetailPageExtractorV2 over the shared gson provider, so the
     * extractor holds no state between responses.
     */
    private ResponseParser getParser() {
        if (this.parser == null) {
            this.parser = new ResponseParser() {
                @Override
                public Object onParse(Reader reader, Class type, String requestUrl) {
                    return new TravelDetailPageExtractorV2(DetailPageDataLoadAccommodationInteractor.this.gsonProvider).extract(type, reader);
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
    public void cancelAgodaBestReview() {
        if (this.agodaRequest != null) {
            this.agodaRequest.cancel();
        }
    }

    @Override
    public void loadAgodaBestReview(String productId, String productType, String vendorItemPackageId, Callback callback, List interceptors) {
        // Cancels the previous review request before its reference is replaced, as loadData does
        // for the detail request.
        cancelAgodaBestReview();
        this.agodaRequest = createAgodaRequest(productId, interceptors);
        this.agodaRequest.execute(new AgodaBestReviewHttpCallback(callback));
    }

    @Override
    public void loadData(String productId, String productType, String vendorItemPackageId, AvailabilityStatusData requestData, TravelLogDataInfo travelLogDataInfo, String travelerInfo, Callback callback, List interceptors) {
        // Cancels only the detail request; a review load already in flight keeps running.
        cancel();
        this.request = createRequest(productId, buildParams(productType, vendorItemPackageId, requestData, travelLogDataInfo, travelerInfo), interceptors, getParser());
        this.request.execute(new HttpCallback(callback));
    }

    /**
     * The callback must be non-null, since every path calls it without a check, unlike the
     * calendar interactor's callback.
     */
    static class HttpCallback extends HttpResponseCallback<JsonTravelDetailBaseResponse> {
        private Callback callback;

        public HttpCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(JsonTravelDetailBaseResponse httpResponse) {
            if (httpResponse != null) {
                if ("RET0000".equals(httpResponse.getrCode())) {
                    this.callback.onDataLoad(httpResponse.getRdata());
                } else if ("RET4003".equals(httpResponse.getrCode()) || "RET4004".equals(httpResponse.getrCode()) || "RET4005".equals(httpResponse.getrCode())) {
                    this.callback.onAdultAuthError(httpResponse.getrCode(), httpResponse.getrMessage());
                } else {
                    this.callback.onLoadError();
                }
                // Runs after every result branch but not for a null response, which reports
                // nothing at all.
                this.callback.onNetworkFinished();
            }
        }

        @Override
        public void onError(HttpNetworkError networkError) {
            super.onError(networkError);
            this.callback.onLoadError();
            this.callback.onNetworkFinished();
        }
    }

    /**
     * Only a non-null response with code RET0000 reaches the callback; other codes and transport
     * errors report nothing, not even onNetworkFinished.
     */
    static class AgodaBestReviewHttpCallback extends HttpResponseCallback<JsonTravelAgodaBestReviewResponse> {
        private final Callback callback;

        public AgodaBestReviewHttpCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(JsonTravelAgodaBestReviewResponse httpResponse) {
            if (httpResponse != null && "RET0000".equals(httpResponse.getrCode())) {
                this.callback.onAgodaBestReviewDataLoad(httpResponse.getRdata());
            }
        }

        @Override
        public void onError(HttpNetworkError networkError) {
            super.onError(networkError);
        }
    }
}
