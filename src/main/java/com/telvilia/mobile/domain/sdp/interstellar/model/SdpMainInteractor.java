/*
 * Declares the product page's data operations, each of which reports its outcome through a
 * Callback passed in, except requestInterstitialLanding, which returns an Observable instead. The
 * Callback groups every event these operations can raise. These range from loaded product, banner
 * and nudge bar data to cart, coupon, favorite and restock results, messages, redirects and
 * network errors.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingResponse;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpInterstitialLandingRequest;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpMultiNudgeBarVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpNudgeBarVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpOptionDetails;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpProductBannerVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpProductVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpRestockVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.model.SdpLandingParam;
import com.telvilia.mobile.domain.sdp.vo.SdpQuantityBasedInfo;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.Observable;

import java.util.Map;

public interface SdpMainInteractor {

    /**
     * The HTTP method travels as a plain string here, unlike updateFavorite, which gets it inside
     * a FavoriteParam.
     */
    void addToWishlist(@Nullable String url, @NonNull String method, @NonNull Callback callback);

    void cancelRequests();

    /**
     * The boolean sets the direction of the quantity change, and the vendor item id may be null.
     */
    void changeOptionQuantity(@Nullable String vendorItemId, @NonNull String productId, boolean isIncreased, @NonNull final Callback callback);

    /**
     * Only this method and requestCartOption accept a null callback, so their implementations must
     * cope with having no listener.
     */
    void downloadCoupon(@Nullable String url, @Nullable Callback callback);

    /**
     * An Interceptor here can come from the latency tracker's createInterceptor, which ties
     * request timing to that page's logger.
     */
    void loadLanding(@NonNull SdpLandingParam params, @NonNull Interceptor interceptor, @NonNull Callback callback);

    @NonNull
    Observable<InterstitialLandingResponse> requestInterstitialLanding(@NonNull String targetUrl, @NonNull SdpInterstitialLandingRequest body);

    void requestCartOption(@Nullable String productId, @Nullable String productUrl, @Nullable Callback callback);

    void requestLanding(@NonNull String productId, @NonNull Callback callback);

    void requestNudgeBar(@Nullable String productId, @NonNull Callback callback);

    void requestProductDetail(@Nullable String queryString, @NonNull String productId, @NonNull Callback callback);

    void requestRestockAlert(@Nullable String url, @NonNull Callback callback);

    void requestRestockInfo(@Nullable String restockId, @NonNull Callback callback);

    void selectVendorItem(@Nullable String deliveryTypeFilter, @NonNull SdpVendorItemVO vendorItem, @NonNull Callback callback);

    void submitForm(@Nullable String targetUrl, @NonNull Map<String, Object> fields, @NonNull Callback callback);

    void updateFavorite(@Nullable final String url, @NonNull final FavoriteParam next, @NonNull final Callback callback);

    /**
     * Has no default methods, so every implementer must provide all of these handlers, even for
     * events it ignores.
     */
    interface Callback {

        void onAdLoaded();

        void onAlertMessage(@Nullable String message);

        void onBannerLoaded(@NonNull SdpProductBannerVO banner);

        void onCartAdded(@NonNull CartResponseDTO cartResponse);

        void onCouponDownloaded(@NonNull CouponDownloadDTO couponDownloadVO, @NonNull String couponCode);

        /**
         * Receives the same FavoriteParam type that is passed to updateFavorite, with a separate
         * flag for failure.
         */
        void onFavoriteUpdated(@NonNull FavoriteParam favoriteParam, boolean isError);

        void onImageIndexChanged(int lastIndex, int curIndex);

        void onLoginRequired();

        void onMessageShown(@Nullable String title, @Nullable String message);

        void onMultiNudgeBarLoaded(@Nullable SdpMultiNudgeBarVO multiNudgeBar);

        void onNetworkError();

        void onNudgeBarLoaded(@NonNull SdpNudgeBarVO nudgeBar);

        void onOptionDetailsLoaded(@NonNull SdpOptionDetails optionDetails);

        void onProductLoaded(@NonNull SdpProductVO product);

        void onQuantityInfoLoaded(@NonNull SdpQuantityBasedInfo quantityBasedInfo, @NonNull SdpVendorItemVO vendorItem);

        void onRedirect(@Nullable String url);

        void onRefreshRequested();

        void onRestockInfo(@Nullable SdpRestockVO restockVO);

        void onToastMessage(@Nullable String message);

        /**
         * The event is a pair of a string and a map of named values.
         */
        void onTrackingEvent(@Nullable String productId, @NonNull Pair<String, Map<String, Object>> event);

        void onVendorItemChanged(@NonNull SdpVendorItemVO vendorItem, @NonNull String extraKey);

        /**
         * Unlike onVendorItemChanged, this also says whether the selection was requested.
         */
        void onVendorItemSelected(@NonNull SdpVendorItemVO vendorItem, @NonNull String key, boolean isRequested);
    }
}
