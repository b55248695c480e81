/*
 * Sends the product detail page's network requests by building one SdpRequest per call, running it
 * on the inherited networkHelper and passing typed results to the caller's Callback. Most methods
 * return at once, with no request and no callback, when their URL is null or empty. Success
 * handlers forward data only when it has the expected type, so any other payload is dropped
 * without notice. The injected progress handlers, dialog helper and device user are attached only
 * to the requests that use them. requestInterstitialLanding alone skips SdpRequest and hands back
 * an Observable built with Network.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.Interceptor.CSPNetworkExceptionCollector;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.domain.cart.common.dto.JsonAddCartVO;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingResponse;
import com.telvilia.mobile.domain.sdp.common.model.ErrorCallback;
import com.telvilia.mobile.domain.sdp.common.model.MonitoredErrorCallback;
import com.telvilia.mobile.domain.sdp.common.model.SdpNetworkHelper;
import com.telvilia.mobile.domain.sdp.common.model.SdpRequest;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.JsonCouponDownloadAllVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.JsonSdpOptionDetailsVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.JsonSdpProductVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.JsonSdpRestockVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpInterstitialLandingRequest;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpMultiNudgeBarVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpNudgeBarVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpOptionDetails;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpProductBannerVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpProductVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpRestockVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpDialogHelperInterface;
import com.telvilia.mobile.domain.sdp.model.SdpLandingParam;
import com.telvilia.mobile.domain.sdp.vo.JsonCouponDownloadVO;
import com.telvilia.mobile.domain.sdp.vo.JsonProductBannerVO;
import com.telvilia.mobile.domain.sdp.vo.JsonSdpMultiNudgeBarVO;
import com.telvilia.mobile.domain.sdp.vo.JsonSdpNudgeBarVO;
import com.telvilia.mobile.domain.sdp.vo.JsonSdpQuantityBasedInfo;
import com.telvilia.mobile.domain.sdp.vo.JsonSdpVendorItem;
import com.telvilia.mobile.domain.sdp.vo.SdpQuantityBasedInfo;
import com.telvilia.mobile.domain.wish.common.dto.WishCheckVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.Observable;

import java.util.Map;

public class SdpMainInteractorImpl extends SdpInteractor implements SdpMainInteractor {
    /**
     * Progress display for the full landing load; loadLanding registers it with a flag derived
     * from the landing parameters.
     */
    @NonNull
    private final NetworkProgressHandler progressHandler;
    /**
     * Added as an interceptor to the wishlist-add request only, kept separate from the landing
     * progress handler.
     */
    @NonNull
    private final NetworkProgressHandler optionProgressHandler;
    /**
     * Given only to the landing request, through setDialogHelper.
     */
    @NonNull
    private final SdpDialogHelperInterface dialogHelper;
    /**
     * Supplies the interceptor that is added to the form submission in submitForm.
     */
    @NonNull
    private final DeviceUser deviceUser;

    /**
     * sdpNetworkTagType is passed unchanged to SdpInteractor; the other four dependencies are kept
     * for the lifetime of the interactor.
     */
    public SdpMainInteractorImpl(int sdpNetworkTagType,
                                 @NonNull NetworkProgressHandler progressHandler,
                                 @NonNull NetworkProgressHandler optionProgressHandler,
                                 @NonNull SdpDialogHelperInterface dialogHelper,
                                 @NonNull DeviceUser deviceUser) {
        super(sdpNetworkTagType);
        this.progressHandler = progressHandler;
        this.optionProgressHandler = optionProgressHandler;
        this.dialogHelper = dialogHelper;
        this.deviceUser = deviceUser;
    }

    /**
     * Fetches coupon download-all data and forwards it with downloadAll unchanged. Any failure is
     * reported through onNetworkError, and the error details are discarded.
     */
    @Override
    public void requestProductDetail(@Nullable final String couponDownloadAllUrl, @NonNull final String downloadAll, @NonNull final Callback callback) {
        // A null or empty URL ends the call silently: no request is sent and the callback never
        // fires, so the caller gets neither a success nor an error signal.
        if (StringUtil.isEmpty(couponDownloadAllUrl)) {
            return;
        }

        SdpRequest.Builder.create()
                .setUrl(couponDownloadAllUrl)
                .setResponseType(JsonCouponDownloadVO.class)
                .setSuccessCallback(data -> {
                    // The parsed value is checked against CouponDownloadDTO, not against the
                    // declared JsonCouponDownloadVO response class; a value of any other type
                    // produces no callback.
                    if (data instanceof CouponDownloadDTO) {
                        callback.onCouponDownloaded((CouponDownloadDTO) data, downloadAll);
                    }
                })
                .setErrorCallback((errorMessage, errorDetailMessage, networkErrorType) -> callback.onNetworkError())
                .build()
                .execute(networkHelper);
    }

    /**
     * Loads vendor item data for a quantity change and echoes quantityChange and isSale back with
     * it. No error callback is set, so a failed request does not reach the callback through any
     * path in this method.
     */
    @Override
    public void changeOptionQuantity(@Nullable final String url, @NonNull final String quantityChange, final boolean isSale, @NonNull final Callback callback) {
        if (StringUtil.isEmpty(url)) {
            return;
        }
        SdpRequest.Builder.create()
                .setUrl(url)
                .setResponseType(JsonSdpVendorItem.class)
                .setSuccessCallback(data -> {
                    if (data instanceof SdpVendorItemVO) {
                        callback.onVendorItemSelected((SdpVendorItemVO) data, quantityChange, isSale);
                    }
                })
                .build()
                .execute(networkHelper);
    }

    /**
     * Posts params as the request body, with the device user's interceptor and an exception
     * collector tagged SDP; a CartResponseDTO result goes to onCartAdded.
     */
    @Override
    public void submitForm(@Nullable final String url, @NonNull final Map<String, Object> params, @NonNull final Callback callback) {
        if (StringUtil.isEmpty(url)) {
            return;
        }

        SdpRequest.Builder.create()
                .setMethod(HttpMethod.POST)
                .setUrl(url)
                .setResponseType(JsonAddCartVO.class)
                .setBody(params)
                .addInterceptor(deviceUser.getInterceptor())
                .addInterceptor(new CSPNetworkExceptionCollector<>("SDP"))
                .setSuccessCallback(data -> {
                    if (data instanceof CartResponseDTO) {
                        callback.onCartAdded((CartResponseDTO) data);
                    }
                })
                .setErrorCallback(new MonitoredErrorCallback("SDP", "addToCartFail", url, params) {
                    @Override
                    public void onError(@Nullable String errorCode, @Nullable String errorMessage, @NonNull SdpNetworkHelper.NetworkErrorType errorType) {
                        super.onError(errorCode, errorMessage, errorType);
                        // For RET31416 the caller's params map is changed in place:
                        // bundleOverwrite is set to true, then the URL and that same map go to
                        // onTrackingEvent as a pair, so the map the caller passed in now holds the
                        // extra entry.
                        if ("RET31416".equals(errorCode)) {
                            params.put("bundleOverwrite", "true");
                            Pair<String, Map<String, Object>> urlAndParams = new Pair<>(url, params);
                            callback.onTrackingEvent(errorMessage, urlAndParams);
                        } else if ("RET31418".equals(errorCode) || "RET31440".equals(errorCode)) {
                            callback.onRedirect(errorMessage);
                        } else if ("RET31430".equals(errorCode)) {
                            callback.onToastMessage(errorMessage);
                        } else {
                            callback.onLoginRequired();
                        }
                    }
                })
                .build()
                .execute(networkHelper);
    }

    /**
     * Unlike most methods here, the callback may be null, and every use checks it first. On error
     * onMultiNudgeBarLoaded receives null, so the receiver must accept a null bar; a success with
     * a value of another type produces no call at all.
     */
    @Override
    public void downloadCoupon(@Nullable String couponDownloadActionUrl, @Nullable final Callback callback) {
        if (StringUtil.isEmpty(couponDownloadActionUrl)) {
            return;
        }

        SdpRequest.Builder.create()
                .setUrl(couponDownloadActionUrl)
                .setResponseType(JsonSdpMultiNudgeBarVO.class)
                .setSuccessCallback(data -> {
                    if (data instanceof SdpMultiNudgeBarVO && callback != null) {
                        callback.onMultiNudgeBarLoaded((SdpMultiNudgeBarVO) data);
                    }
                })
                .setErrorCallback((errorMsg, detail, type) -> {
                    if (callback != null) {
                        callback.onMultiNudgeBarLoaded(null);
                    }
                })
                .build()
                .execute(networkHelper);
    }

    /**
     * Loads banner data from the image alert state URL and forwards an SdpProductBannerVO to
     * onBannerLoaded; no error callback is set.
     */
    @Override
    public void requestRestockInfo(@Nullable final String imageAlertStateUrl, @NonNull final Callback callback) {
        if (StringUtil.isEmpty(imageAlertStateUrl)) {
            return;
        }

        SdpRequest.Builder.create().setUrl(imageAlertStateUrl)
                .setResponseType(JsonProductBannerVO.class)
                .setSuccessCallback(data -> {
                    if (data instanceof SdpProductBannerVO) {
                        callback.onBannerLoaded((SdpProductBannerVO) data);
                    }
                })
                .build()
                .execute(networkHelper);
    }

    /**
     * The HTTP method is taken from params rather than fixed here. The success value must be a
     * Boolean and is passed back together with the same params.
     */
    @Override
    public void updateFavorite(@Nullable final String wishlistUrl, @NonNull final FavoriteParam params, @NonNull final Callback callback) {
        if (StringUtil.isEmpty(wishlistUrl)) {
            return;
        }

        SdpRequest.Builder.create()
                .setUrl(wishlistUrl)
                .setMethod(params.getHttpMethod())
                .setResponseType(WishCheckVO.class)
                .setSuccessCallback(data -> {
                    if (data instanceof Boolean) {
                        callback.onFavoriteUpdated(params, (Boolean) data);
                    }
                })
                .build()
                .execute(networkHelper);
    }

    /**
     * Has no empty-URL guard, since requestUrl is declared non-null. The result goes to
     * onOptionDetailsLoaded only when it is an SdpOptionDetails, and errors are not routed to the
     * callback.
     */
    @Override
    public void requestLanding(@NonNull final String requestUrl, @NonNull final Callback callback) {
        SdpRequest.Builder.create()
                .setUrl(requestUrl)
                .setResponseType(JsonSdpOptionDetailsVO.class)
                .setSuccessCallback(data -> {
                    if (data instanceof SdpOptionDetails) {
                        callback.onOptionDetailsLoaded((SdpOptionDetails) data);
                    }
                })
                .build()
                .execute(networkHelper);
    }

    /**
     * The landing URL is built once for the request, and the non-empty parameters are sent as
     * headers. The caller's interceptor is added before the SDP exception collector, and the
     * progress handler is registered with the negation of getMvp().
     */
    @Override
    public void loadLanding(@NonNull final SdpLandingParam landingParam, @NonNull Interceptor interceptor, @NonNull final Callback callback) {
        final String url = landingParam.buildUrl();
        SdpRequest.Builder.create()
                .setUrl(url)
                .addHeaders(landingParam.getNonEmptyParams())
                .setResponseType(JsonSdpProductVO.class)
                .addInterceptor(interceptor)
                .addInterceptor(new CSPNetworkExceptionCollector<>("SDP"))
                .setDialogHelper(dialogHelper)
                .addProgressHandler(progressHandler, !landingParam.getMvp())
                .setSuccessCallback(data -> {
                    if (data instanceof SdpProductVO) {
                        callback.onProductLoaded((SdpProductVO) data);
                    }
                })
                .setErrorCallback(new MonitoredErrorCallback("SDP", "landingFail", UrlUtil.appendParams(landingParam.buildUrl(), landingParam.getNonEmptyParams())) {
                    @Override
                    public void onError(@Nullable String errorCode, @Nullable String errorMessage, @NonNull SdpNetworkHelper.NetworkErrorType errorType) {
                        super.onError(errorCode, errorMessage, errorType);
                        callback.onMessageShown(errorCode, errorMessage);
                    }
                })
                .setExtraInfoCallback(callback::onImageIndexChanged)
                .build()
                .execute(networkHelper);
    }

    /**
     * Builds the request with the default interceptors from NetworkUtil and params as the body,
     * and returns it as an Observable. This method does not subscribe, and neither networkHelper
     * nor the progress handlers take part.
     */
    @NonNull
    @Override
    public Observable<InterstitialLandingResponse> requestInterstitialLanding(@NonNull String url,
                                                                              @NonNull SdpInterstitialLandingRequest params) {
        return Network.create(url, InterstitialLandingResponse.class)
                .addInterceptors(NetworkUtil.getDefaultInterceptors())
                .setBody(params)
                .toObservable();
    }

    /**
     * Posts to the restock info URL. Any error, whatever its code, triggers onRefreshRequested.
     */
    @Override
    public void requestNudgeBar(@Nullable String restockInfoUrl, @NonNull final Callback callback) {
        if (StringUtil.isEmpty(restockInfoUrl)) {
            return;
        }

        SdpRequest.Builder.create()
                .setUrl(restockInfoUrl)
                .setMethod(HttpMethod.POST)
                .setResponseType(JsonSdpRestockVO.class)
                .setSuccessCallback(data -> {
                    // The request URL is written into the result's url field before forwarding, so
                    // the forwarded object carries the URL it was loaded from.
                    if (data instanceof SdpRestockVO) {
                        ((SdpRestockVO)data).url = restockInfoUrl;
                        callback.onRestockInfo((SdpRestockVO) data);
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(@Nullable String errorCode, @Nullable String errorMessage, SdpNetworkHelper.NetworkErrorType errorType) {
                        callback.onRefreshRequested();
                    }
                })
                .build()
                .execute(networkHelper);
    }

    /**
     * Loads the changed vendor item and forwards it with favoriteParams. optionProgressHandler is
     * added as an interceptor rather than through addProgressHandler. Failures are recorded under
     * optionSwitchFail with the URL only and never reach the callback.
     */
    @Override
    public void addToWishlist(@Nullable final String wishlistAddUrl, @NonNull final String favoriteParams, @NonNull final Callback callback) {
        if (StringUtil.isEmpty(wishlistAddUrl)) {
            return;
        }
        SdpRequest.Builder.create()
                .setUrl(wishlistAddUrl)
                .setResponseType(JsonSdpVendorItem.class)
                .addInterceptor(new CSPNetworkExceptionCollector<>("SDP"))
                .addInterceptor(optionProgressHandler)
                .setSuccessCallback(data -> {
                    if (data instanceof SdpVendorItemVO) {
                        callback.onVendorItemChanged((SdpVendorItemVO) data, favoriteParams);
                    }
                })
                .setErrorCallback(new MonitoredErrorCallback("SDP", "optionSwitchFail", wishlistAddUrl))
                .build()
                .execute(networkHelper);
    }

    /**
     * Fetches quantity-based info and returns it together with the vendorItem passed in, so the
     * receiver gets both in one call; errors are not forwarded.
     */
    @Override
    public void selectVendorItem(@Nullable String nudgeBarUrl, @NonNull final SdpVendorItemVO vendorItem, @NonNull final Callback callback) {
        if (StringUtil.isEmpty(nudgeBarUrl)) {
            return;
        }
        SdpRequest.Builder.create()
                .setUrl(nudgeBarUrl)
                .setResponseType(JsonSdpQuantityBasedInfo.class)
                .setSuccessCallback(data -> {
                    if (data instanceof SdpQuantityBasedInfo) {
                        callback.onQuantityInfoLoaded((SdpQuantityBasedInfo) data, vendorItem);
                    }
                })
                .build()
                .execute(networkHelper);
    }

    /**
     * A nudge bar result goes to onNudgeBarLoaded, while any error calls onAdLoaded instead.
     */
    @Override
    public void requestRestockAlert(@Nullable String url, @NonNull final Callback callback) {
        if (StringUtil.isEmpty(url)) {
            return;
        }
        SdpRequest.Builder.create()
                .setUrl(url)
                .setResponseType(JsonSdpNudgeBarVO.class)
                .setSuccessCallback(data -> {
                    if (data instanceof SdpNudgeBarVO) {
                        callback.onNudgeBarLoaded((SdpNudgeBarVO) data);
                    }
                })
                .setErrorCallback((errorMsg, detail, type) -> callback.onAdLoaded())
                .build()
                .execute(networkHelper);
    }

    /**
     * Both success and error call onAlertMessage with the hasError argument as given, so the
     * response body is never read and the callback learns nothing about the outcome. The collector
     * uses its own tag, SDP_COUPON_AUTO_DOWNLOAD, separate from the other requests.
     */
    @Override
    public void requestCartOption(@Nullable String url, @Nullable String hasError, @Nullable final Callback callback) {
        if (StringUtil.isEmpty(url)) {
            return;
        }
        SdpRequest.Builder.create()
                .setUrl(url)
                .setResponseType(JsonCouponDownloadAllVO.class)
                .setSuccessCallback(data -> {
                    if (callback != null) {
                        callback.onAlertMessage(hasError);
                    }
                })
                .setErrorCallback((errorMsg, detail, type) -> {
                    if (callback != null) {
                        callback.onAlertMessage(hasError);
                    }
                })
                .addInterceptor(new CSPNetworkExceptionCollector<>("SDP_COUPON_AUTO_DOWNLOAD"))
                .build()
                .execute(networkHelper);
    }
}
