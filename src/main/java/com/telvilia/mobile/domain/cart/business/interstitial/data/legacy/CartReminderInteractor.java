/*
 * Contract for the legacy cart reminder requests. It offers a generic typed request plus add,
 * remove and quantity-update calls, and each of those three takes a URL, the list entity, a
 * payload, a list position and a Callback. The Callback reports each outcome through its own
 * success or error method, and most of those methods take back the position and entity so the
 * receiver can find the affected row. Failure keys are declared on Callback and repeated on its
 * Companion. DefaultImpls fills in the defaults for requestObservable's last two arguments.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.data.legacy;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderAddCart;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderRemoveCart;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderUpdateQuantity;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.request.CartAddPayLoad;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.request.CartRemovePayLoad;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.request.CartUpdatePayLoad;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.response.CartReminderAddCartResp;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.response.CartReminderUpdateQuantityResp;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartReminderInteractor {
    @Nullable
    <T extends JsonResponse> Observable<T> requestObservable(@NotNull String url, @Nullable Object jsonData, @NotNull Class<T> clazz,
                                                             boolean isCache, @Nullable Map<String, String> headerMap);

    /**
     * The position and cartReminder passed here match the arguments of onRequestAddToCart and
     * onRequestAddToCartError, which lets a response be mapped back to its list row.
     */
    void requestAddToCart(@NotNull String url, @NotNull CommonListEntity cartReminder, @NotNull CartAddPayLoad payLoad,
                          int position, @NotNull Callback callback);

    void requestRemoveFromCart(@NotNull String url, @NotNull CommonListEntity cartReminder,
                               @NotNull CartRemovePayLoad payLoad, int position, @NotNull Callback callback);

    void requestUpdateQuantity(@NotNull String url, @NotNull CommonListEntity cartReminder,
                               @NotNull CartUpdatePayLoad payLoad, int position, @NotNull Callback callback);

    void cancel();

    /**
     * The error methods do not carry the same context. Add-to-cart errors take the response,
     * position and entity. Remove errors take only the position and entity. Update-quantity errors
     * take only the response, so that failure cannot be tied to a row from its arguments alone.
     */
    interface Callback {
        @NotNull
        String REQUEST_ADD_TO_CART_FAILED = "request_add_to_cart_failed";
        @NotNull
        String REQUEST_BETTER_BUNDLE_FAILED = "request_better_bundle_failed";
        @NotNull
        String REQUEST_REMOVE_FROM_CART_FAILED = "request_remove_from_cart_failed";
        @NotNull
        String REQUEST_TOTAL_SUMMARY_FAILED = "request_total_summary_failed";
        @NotNull
        String REQUEST_UPDATE_QUANTITY_FAILED = "request_update_quantity_failed";
        @NotNull
        Companion COMPANION = Companion.INSTANCE;

        void onReceiveError(boolean isWowMembership);

        boolean handleRCode(@NotNull String rCode, @Nullable String msg);

        /**
         * Either argument may be null, so a handler must cope with an error object that is absent
         * while an rCode is present, and with the reverse.
         */
        void onRequestError(@Nullable HttpNetworkError error, @Nullable String rCode);

        void onRequestAddToCart(int position, @NotNull CommonListEntity cartReminder, @Nullable CartReminderAddCart response);

        void onRequestAddToCartError(@Nullable CartReminderAddCartResp response, int position, @Nullable CommonListEntity cartReminder);

        void onRequestRemoveFromCart(int position, @NotNull CommonListEntity cartReminder, @Nullable CartReminderRemoveCart response);

        void onRequestRemoveFromCartError(int position, @Nullable CommonListEntity cartReminder);

        void onRequestUpdateQuantity(int position, @NotNull CommonListEntity cartReminder, @Nullable CartReminderUpdateQuantity response);

        void onRequestUpdateQuantityError(@Nullable CartReminderUpdateQuantityResp response);

        /**
         * Holds the same five failure keys as Callback, and the private constructor leaves
         * INSTANCE as the only instance.
         */
        final class Companion {
            static final Companion INSTANCE = new Companion();

            @NotNull
            public static final String REQUEST_ADD_TO_CART_FAILED = "request_add_to_cart_failed";
            @NotNull
            public static final String REQUEST_BETTER_BUNDLE_FAILED = "request_better_bundle_failed";
            @NotNull
            public static final String REQUEST_REMOVE_FROM_CART_FAILED = "request_remove_from_cart_failed";
            @NotNull
            public static final String REQUEST_TOTAL_SUMMARY_FAILED = "request_total_summary_failed";
            @NotNull
            public static final String REQUEST_UPDATE_QUANTITY_FAILED = "request_update_quantity_failed";

            private Companion() {
            }
        }
    }

    final class DefaultImpls {
        // Applies Kotlin default arguments: bit 8 defaults isCache to false, bit 16 defaults headerMap to null
        public static Observable requestObservableDefault(CartReminderInteractor cartReminderInteractor, String url, Object jsonData, Class clazz,
                                                          boolean isCache, Map headerMap, int defaultMask, Object superMarker) {
            // A non-null superMarker skips every default and throws. For example, defaultMask 24
            // (8 | 16) forces isCache to false and headerMap to null, while a mask of 8 keeps the
            // caller's headerMap. The bits for url, jsonData and clazz are never tested, so those
            // values always pass through unchanged.
            if (superMarker == null) {
                if ((defaultMask & 8) != 0) {
                    isCache = false;
                }
                if ((defaultMask & 16) != 0) {
                    headerMap = null;
                }
                return cartReminderInteractor.requestObservable(url, jsonData, clazz, isCache, headerMap);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestObservable");
        }
    }
}
