/*
 * Loads the accommodation item list for a travel detail page by POSTing stay dates, guest counts,
 * reservation and logging fields to a caller-supplied URL. Each loadData overload cancels whatever
 * request is held, builds a parameter map, sends the request with the device user's invalid-token
 * handler and URL-encoded parameters, and wraps the caller's Callback in HttpCallback.
 * HttpCallback forwards the response data only when the result code is exactly "RET0000". Any
 * other code, a null response or a network error becomes onLoadError. The single request field is
 * shared by loadData, cancel and isNotRunning, so only the most recent request is tracked.
 */
package com.telvilia.mobile.domain.travel.tdp.model.interactor;

import android.text.TextUtils;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.tdp.vo.JsonTravelDetailItemListAccommodationResponse;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.HashMap;
import java.util.Map;

public class DetailPageItemListLoadAccommodationInteractor implements DetailItemListDataLoadAccommodationInteractor {
    private final CoupangNetwork network;
    private final DeviceUser user;
    /**
     * Most recent request; null until the first loadData, then overwritten by every later load.
     */
    private IRequest request;

    /**
     * Turns the HTTP outcome into exactly one of the caller's two callbacks, onDataLoad or
     * onLoadError, for each response or error it receives.
     */
    static class HttpCallback extends HttpResponseCallback<JsonTravelDetailItemListAccommodationResponse> {
        private Callback callback;

        public HttpCallback(Callback callback) {
            this.callback = callback;
        }

        public void onResponse(final JsonTravelDetailItemListAccommodationResponse response) {
            // Success needs both a non-null response and the exact code "RET0000". A response
            // carrying any other code, or a null code, goes to onLoadError even though the HTTP
            // call itself succeeded.
            if (response != null && "RET0000".equals(response.getrCode())) {
                this.callback.onDataLoad(response.getRdata());
            } else {
                this.callback.onLoadError();
            }
        }

        public void onError(HttpNetworkError networkError) {
            // The base class's error handling runs before the caller hears about the failure.
            super.onError(networkError);
            this.callback.onLoadError();
        }
    }

    public static DetailPageItemListLoadAccommodationInteractor newInstance(CoupangNetwork network, DeviceUser user) {
        return new DetailPageItemListLoadAccommodationInteractor(network, user);
    }

    private DetailPageItemListLoadAccommodationInteractor(CoupangNetwork network, DeviceUser user) {
        this.network = network;
        this.user = user;
    }

    public void loadData(String requestUrl, AvailabilityStatusData statusData, TravelLogDataInfo logDataInfo, String reservationId, Callback callback, String action) {
        // The held request is cancelled before its reference is replaced, because once overwritten
        // it could no longer be reached to cancel it.
        cancel();
        this.request = postRequest(requestUrl, buildParams(statusData, logDataInfo, reservationId, action));
        this.request.execute(new HttpCallback(callback));
    }

    /**
     * Same flow as the other overload, except the parameters also carry vendorItemId when it is
     * non-empty.
     */
    public void loadData(String requestUrl, AvailabilityStatusData statusData, TravelLogDataInfo logDataInfo, String reservationId, String vendorItemId, Callback callback, String action) {
        cancel();
        this.request = postRequest(requestUrl, buildParamsWithVendorItem(statusData, logDataInfo, reservationId, vendorItemId, action));
        this.request.execute(new HttpCallback(callback));
    }

    public void cancel() {
        if (this.request != null) {
            this.request.cancel();
        }
    }

    public boolean isNotRunning() {
        // True when nothing has been sent yet, or when the last request has finished or was
        // cancelled by the user.
        return this.request == null || this.request.isFinished() || this.request.isUserCanceled();
    }

    private IRequest postRequest(String url, Map params) {
        // encodeParams(true) asks the builder to URL-encode the parameter values, and the user's
        // invalid-token handler is attached to each request.
        return this.network.post(url, JsonTravelDetailItemListAccommodationResponse.class).invalidTokenHandler(this.user.getInvalidTokenHandler()).params(params).encodeParams(true).build();
    }

    private Map buildParams(AvailabilityStatusData statusData, TravelLogDataInfo logDataInfo, String reservationId, String action) {
        Map params = new HashMap();
        // statusData is dereferenced without a null check, so callers must always pass one.
        // Check-in and check-out are sent together or not at all.
        if (statusData.hasValidDates()) {
            params.put("checkIn", statusData.getStartDate());
            params.put("checkOut", statusData.getEndDate());
        }
        if (statusData.hasValidAdultCount()) {
            params.put("numberOfAdults", statusData.getAdultCount());
        }
        // Child ages are checked on their own and do not depend on an adult count being present.
        if (statusData.hasValidChildAges()) {
            params.put("childrenAges", statusData.getChildAges());
        }
        if (StringUtil.isNotEmpty(reservationId)) {
            params.put("reservationId", reservationId);
        }
        // Every log-derived key, and also action, is added only when logDataInfo is non-null. With
        // a null logDataInfo, a non-empty action is not sent.
        if (logDataInfo != null) {
            if (StringUtil.isNotEmpty(logDataInfo.getSearchKeyword())) {
                params.put("keyword", logDataInfo.getSearchKeyword());
            }
            if (StringUtil.isNotEmpty(logDataInfo.getLinkCode())) {
                params.put("linkCode", logDataInfo.getLinkCode());
            }
            // sourceType wins over channel for the "channel" key. For example, sourceType "A" with
            // channel "B" sends channel=A, while an empty sourceType with channel "B" sends
            // channel=B.
            if (StringUtil.isNotEmpty(logDataInfo.getSourceType())) {
                params.put("channel", logDataInfo.getSourceType());
            } else if (StringUtil.isNotEmpty(logDataInfo.getChannel())) {
                params.put("channel", logDataInfo.getChannel());
            }
            if (StringUtil.isNotEmpty(action)) {
                params.put("action", action);
            }
        }
        return params;
    }

    /**
     * Builds the same keys as buildParams plus vendorItemId, with the same rule that action
     * depends on logDataInfo being non-null.
     */
    private Map buildParamsWithVendorItem(AvailabilityStatusData statusData, TravelLogDataInfo logDataInfo, String reservationId, String vendorItemId, String action) {
        Map params = new HashMap();
        if (statusData.hasValidDates()) {
            params.put("checkIn", statusData.getStartDate());
            params.put("checkOut", statusData.getEndDate());
        }
        if (statusData.hasValidAdultCount()) {
            params.put("numberOfAdults", statusData.getAdultCount());
        }
        if (statusData.hasValidChildAges()) {
            params.put("childrenAges", statusData.getChildAges());
        }
        if (!TextUtils.isEmpty(reservationId)) {
            params.put("reservationId", reservationId);
        }
        if (!TextUtils.isEmpty(vendorItemId)) {
            params.put("vendorItemId", vendorItemId);
        }
        if (logDataInfo != null) {
            if (StringUtil.isNotEmpty(logDataInfo.getSearchKeyword())) {
                params.put("keyword", logDataInfo.getSearchKeyword());
            }
            if (StringUtil.isNotEmpty(logDataInfo.getLinkCode())) {
                params.put("linkCode", logDataInfo.getLinkCode());
            }
            if (!TextUtils.isEmpty(logDataInfo.getSourceType())) {
                params.put("channel", logDataInfo.getSourceType());
            } else if (!TextUtils.isEmpty(logDataInfo.getChannel())) {
                params.put("channel", logDataInfo.getChannel());
            }
            if (!TextUtils.isEmpty(action)) {
                params.put("action", action);
            }
        }
        return params;
    }
}
