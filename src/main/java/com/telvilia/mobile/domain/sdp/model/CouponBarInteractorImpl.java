/*
 * Implements the coupon bar calls on top of SdpInteractor, building each request with
 * SdpRequest.Builder and executing it on the inherited networkHelper. Each Callback-based method
 * returns at once when the URL is empty or no listener is given, so nothing is reported in that
 * case. downloadCoupons either sends a POST with a body or falls back to the private
 * downloadAllCoupons, and both pass a CouponDownloadAllResultVO plus the caller's itemIndex to the
 * listener. sendRequest is a separate call whose callback runs on success and on error alike.
 */
package com.telvilia.mobile.domain.sdp.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.common.model.SdpRequest;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadAllResultVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.JsonCouponDownloadAllVO;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpInteractor;
import com.telvilia.mobile.domain.sdp.vo.JsonCouponDownloadVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CouponBarInteractorImpl extends SdpInteractor implements CouponBarInteractor {

    /**
     * fromScreen is passed straight to SdpInteractor; this class keeps no fields of its own.
     */
    public CouponBarInteractorImpl(final int fromScreen) {
        super(fromScreen);
    }

    @Override
    public void fetchCouponDownload(@Nullable final String url, @Nullable final Callback listener) {
        if (StringUtil.isEmpty(url) || (listener == null)) {
            return;
        }

        SdpRequest.Builder.create()
                .setUrl(url)
                .setResponseType(JsonCouponDownloadVO.class)
                .setSuccessCallback(responseType -> {
                    // The success value is forwarded only when it is a CouponDownloadDTO; any
                    // other type is ignored and the listener hears nothing.
                    if (responseType instanceof CouponDownloadDTO) {
                        CouponDownloadDTO couponDownloadResultVO = ((CouponDownloadDTO) responseType);
                        listener.onCouponDownloaded(couponDownloadResultVO);
                    }
                })
                .build()
                .execute(networkHelper);
    }

    /**
     * No method is set, so the request uses whatever method the builder defaults to, and no body
     * is sent.
     */
    private void downloadAllCoupons(@Nullable final String url,
                                    final int itemIndex, @Nullable final Callback listener) {
        if (StringUtil.isEmpty(url) || (listener == null)) {
            return;
        }

        SdpRequest.Builder.create()
                .setUrl(url)
                .setResponseType(JsonCouponDownloadAllVO.class)
                .setSuccessCallback(responseType -> {
                    if (responseType instanceof CouponDownloadAllResultVO) {
                        CouponDownloadAllResultVO couponDownloadAllVO = (CouponDownloadAllResultVO) responseType;
                        listener.onCouponDownloadAllResult(couponDownloadAllVO, itemIndex);
                    }
                })
                .build()
                .execute(networkHelper);
    }

    @Override
    public void downloadCoupons(@Nullable final String url, final int itemIndex,
                                @Nullable final Callback listener, @Nullable HttpMethod method, Object body) {
        if (StringUtil.isEmpty(url) || (listener == null)) {
            return;
        }

        // POST is used only when the method is POST and body is non-null; a POST with a null body,
        // a null method, or any other method goes through downloadAllCoupons instead.
        if ((method != null) && method.equals(HttpMethod.POST) && body != null) {
            SdpRequest.Builder.create()
                    .setMethod(HttpMethod.POST)
                    .setUrl(url)
                    .setResponseType(JsonCouponDownloadAllVO.class)
                    .setBody(body)
                    .setSuccessCallback(responseType -> {
                        if (responseType instanceof CouponDownloadAllResultVO) {
                            CouponDownloadAllResultVO couponDownloadAllVO = (CouponDownloadAllResultVO) responseType;
                            listener.onCouponDownloadAllResult(couponDownloadAllVO, itemIndex);
                        }
                    })
                    .build()
                    .execute(networkHelper);
        } else {
            downloadAllCoupons(url, itemIndex, listener);
        }
    }

    /**
     * Unlike the other calls there is no URL or listener check; method defaults to GET when null,
     * and the same callback runs whether the request succeeds or fails, so it only signals
     * completion.
     */
    public void sendRequest(@NonNull String url, @Nullable HttpMethod method, @Nullable Object body, @Nullable Function0<Unit> successCallback) {
        HttpMethod httpMethod = (method == null ? HttpMethod.GET : method);
        SdpRequest.Builder.create()
                .setMethod(httpMethod)
                .setUrl(url)
                .setResponseType(JsonCouponDownloadAllVO.class)
                .setBody(body)
                .setSuccessCallback((o) -> {
                    if (successCallback != null) {
                        successCallback.invoke();
                    }
                })
                .setErrorCallback((errorCode, errorMessage, responseType) -> {
                    if (successCallback != null) {
                        successCallback.invoke();
                    }
                }).build().execute(networkHelper);
    }

}
