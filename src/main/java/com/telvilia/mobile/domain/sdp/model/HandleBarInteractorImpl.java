/*
 * Implements HandleBarInteractor on top of SdpInteractor by building one SdpRequest per call,
 * executing it on the inherited networkHelper and forwarding the result to the Callback. Each
 * method returns without a request or a callback when url is empty. The builder is given a Json
 * response class, while each success handler checks for a domain type and drops any response of
 * another type silently. Error callbacks are registered only for brand attributes, FDS limit and
 * add-to-cart, so the other fetches report nothing on failure. Only the FDS-limit request is
 * stored for cancelRequest.
 */
package com.telvilia.mobile.domain.sdp.model;

import android.support.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.domain.cart.common.dto.JsonAddCartVO;
import com.telvilia.mobile.domain.sdp.common.model.ErrorCallback;
import com.telvilia.mobile.domain.sdp.common.model.SdpRequest;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSubscriptionPromotionInfo;
import com.telvilia.mobile.domain.sdp.internal.SdpInteractor;
import com.telvilia.mobile.domain.sdp.vo.BrandAttributeContainerEntity;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionContainerEntity;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;
import com.telvilia.mobile.domain.sdp.vo.FdsLimitVO;
import com.telvilia.mobile.domain.sdp.vo.JsonBrandAttributeListEntity;
import com.telvilia.mobile.domain.sdp.vo.JsonBrandOptionListEntity;
import com.telvilia.mobile.domain.sdp.vo.JsonSdpSubscriptionPromotionInfoVO;
import com.telvilia.mobile.domain.sdp.vo.PdpFdsLimitJson;
import com.telvilia.mobile.domain.sdp.vo.PdpQuantityBasedInfoJsonCommentList;
import com.telvilia.mobile.domain.sdp.vo.PdpQuantityBasedInfoList;
import com.telvilia.mobile.domain.sdp.vo.PdpRocketDeliveryInfoJson;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;
import java.util.Map;

public class HandleBarInteractorImpl extends SdpInteractor implements HandleBarInteractor {
    /**
     * Supplies the user info attached to add-to-cart requests; no other request uses it.
     */
    private DeviceUser deviceUser;
    /**
     * The most recent FDS-limit request, kept for cancelRequest; it stays null until fetchFdsLimit
     * runs with a non-empty url.
     */
    private SdpRequest request;

    /**
     * apiId goes straight to SdpInteractor; deviceUser is kept only for addToCart.
     */
    public HandleBarInteractorImpl(int apiId, DeviceUser deviceUser) {
        super(apiId);
        this.deviceUser = deviceUser;
    }

    @Override
    public void fetchBrandOptions(@NonNull String url,
                                  @NonNull final BrandOptionAttributeVO attribute,
                                  @NonNull final Callback callback) {
        if (StringUtil.isEmpty(url)) {
            return;
        }

        // attribute is captured by the anonymous callback, so each response is paired with the
        // attribute that triggered it even when several requests overlap.
        SdpRequest.Builder.create().url(url).responseType(JsonBrandOptionListEntity.class)
                .callback(new SdpRequest.SdpRequestCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        // The instanceof check also rejects a null response, so onBrandOptions
                        // never receives null.
                        if (response instanceof BrandOptionContainerEntity) {
                            callback.onBrandOptions((BrandOptionContainerEntity) response, attribute);
                        }
                    }
                }).build().execute(networkHelper);
    }

    @Override
    public void fetchBrandAttributes(@NonNull final String url, @NonNull final Callback callback) {
        if (StringUtil.isEmpty(url)) {
            return;
        }

        SdpRequest.Builder.create().url(url).responseType(JsonBrandAttributeListEntity.class)
                .callback(new SdpRequest.SdpRequestCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        if (response instanceof BrandAttributeContainerEntity) {
                            callback.onBrandAttributes((BrandAttributeContainerEntity) response);
                        }
                    }
                }).errorCallback(new ErrorCallback() {
            // code and msg are discarded; the caller only learns that the request failed.
            @Override
            public void fail(String code, String msg) {
                callback.onBrandAttributesFailed();
            }
        }).build().execute(networkHelper);
    }

    @Override
    public void fetchQuantityBasedInfo(@NonNull String url,
                                       @NonNull final BrandOptionVO option,
                                       @NonNull final Callback callback) {
        if (StringUtil.isEmpty(url)) {
            return;
        }

        // option is captured and handed back with the quantity info, letting the receiver update
        // the option that asked.
        SdpRequest.Builder.create().url(url).responseType(PdpQuantityBasedInfoJsonCommentList.class)
                .callback(new SdpRequest.SdpRequestCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        if (response instanceof PdpQuantityBasedInfoList) {
                            callback.onQuantityBasedInfo((PdpQuantityBasedInfoList) response, option);
                        }
                    }
                }).build().execute(networkHelper);
    }

    @Override
    public void fetchDeliveryDate(@NonNull String url,
                                  @NonNull final BrandOptionVO option,
                                  final int index,
                                  @NonNull final Callback callback) {
        if (StringUtil.isEmpty(url)) {
            return;
        }

        // Both option and index are captured so onDeliveryDate can report which option and
        // position the date is for.
        SdpRequest.Builder.create().url(url).responseType(PdpRocketDeliveryInfoJson.class)
                .callback(new SdpRequest.SdpRequestCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        if (response instanceof DeliveryDateInfo) {
                            callback.onDeliveryDate((DeliveryDateInfo) response, option, index);
                        }
                    }
                }).build().execute(networkHelper);
    }

    @Override
    public void fetchFdsLimit(@NonNull String url, @NonNull final Callback callback) {
        if (StringUtil.isEmpty(url)) {
            return;
        }

        // Kept so that it can be cancelled via cancelRequest()
        request = SdpRequest.Builder.create().url(url).responseType(PdpFdsLimitJson.class)
                .callback(new SdpRequest.SdpRequestCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        if (response instanceof FdsLimitVO) {
                            callback.onFdsLimit((FdsLimitVO) response);
                        }
                    }
                }).errorCallback(new ErrorCallback() {
                    @Override
                    public void fail(String code, String msg) {
                        // Failure details are dropped here too; only onFdsLimitFailed is called.
                        callback.onFdsLimitFailed();
                    }
                }).build().execute(networkHelper);
    }

    @Override
    public void addToCart(@NonNull final String url,
                          @NonNull List<Map.Entry<String, String>> params,
                          @NonNull final Callback callback) {
        if (StringUtil.isEmpty(url)) {
            return;
        }

        // The caller's params are sent unchanged together with the device user's info, which is
        // read at call time rather than at construction.
        SdpRequest.Builder.create().url(url).responseType(JsonAddCartVO.class)
                .params(params).userInfo(deviceUser.getUserInfo())
                .callback(new SdpRequest.SdpRequestCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        if (response instanceof CartResponseDTO) {
                            callback.onCartAdded((CartResponseDTO) response);
                        }
                    }
                }).errorCallback(new ErrorCallback() {
                    @Override
                    public void fail(String code, String msg) {
                        // Any error code ends in onCartFailed without the code or message.
                        callback.onCartFailed();
                    }
                }).build().execute(networkHelper);
    }

    @Override
    public void cancelRequest() {
        // The null check covers the case where fetchFdsLimit has never issued a request; other
        // request types cannot be cancelled here.
        if (request != null) {
            networkHelper.cancel(request);
        }
    }

    @Override
    public void fetchSubscriptionPromotion(@NonNull String url,
                                           @NonNull final String vendorItemId,
                                           @NonNull final Callback callback) {
        if (StringUtil.isEmpty(url)) {
            return;
        }

        // vendorItemId is only captured for the callback and is not added to the request.
        SdpRequest.Builder.create().url(url).responseType(JsonSdpSubscriptionPromotionInfoVO.class)
                .callback(new SdpRequest.SdpRequestCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        if (response instanceof SdpSubscriptionPromotionInfo) {
                            callback.onSubscriptionPromotion(vendorItemId, (SdpSubscriptionPromotionInfo) response);
                        }
                    }
                }).build().execute(networkHelper);
    }
}
