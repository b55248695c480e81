/*
 * Declares the cart page's request contract. Every method except cancelAll and
 * clearPendingRequests takes a Callback, and results come back through the nested Callback's
 * methods. Most requests carry a long template code, a payload type nested in
 * RequestPaginationParams and an optional Interceptor. Only requestSummaryWithLogging and
 * requestItemStates also need a CartLoggingInteractor. Nothing here fixes the order of calls
 * beyond passing a non-null Callback with each request.
 */
package com.telvilia.mobile.domain.cart.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.cart.dto.CartAdditionalLandingInfo;
import com.telvilia.mobile.domain.cart.dto.CartBenefitVO;
import com.telvilia.mobile.domain.cart.dto.CartPageVO;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary;
import com.telvilia.mobile.domain.cart.dto.JsonValidateCartDTO;
import com.telvilia.mobile.domain.cart.dto.PromotionMessageSection;
import com.telvilia.mobile.domain.cart.vo.CartAdditionalInfo;
import com.telvilia.mobile.domain.cart.vo.CartAllBenefitDTO;
import com.telvilia.mobile.domain.cart.vo.CartBuyLaterDTO;
import com.telvilia.mobile.domain.cart.vo.CartMergeQuantityDTO;
import com.telvilia.mobile.domain.cart.vo.CartPddVO;
import com.telvilia.mobile.domain.cart.vo.CartSelectAllV3DTO;
import com.telvilia.mobile.domain.cart.vo.CartSelectItemDTO;
import com.telvilia.mobile.domain.cart.vo.CartSupplementVO;
import com.telvilia.mobile.domain.cart.vo.RequestPaginationParams;
import com.telvilia.mobile.domain.cart.vo.RestockStateVO;
import com.telvilia.mobile.domain.cart.vo.SubstituteStateVO;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.Map;

/**
 * Callers drive an implementation through the request methods and get answers through the Callback
 * passed with each call, so every request needs a Callback, handleResponse included.
 */
public interface CartPaginationInteractor {

    /**
     * Payload and interceptor may both be null; only the callback is required.
     */
    void deleteAllItems(long templateCode, @Nullable RequestPaginationParams.DeleteAllPayload payload, @Nullable Interceptor interceptor, @NonNull Callback callback);

    /**
     * The payload is typed Object and must not be null, so any body type is accepted; confirmFlag
     * is an int rather than a boolean and comes last.
     */
    void requestAddItem(long templateCode, @Nullable String url, @NonNull Object payload, @Nullable Interceptor interceptor, @NonNull Callback callback, int confirmFlag);

    /**
     * Takes no template code and no interceptor; the url, the top flag and the section string are
     * the only request context.
     */
    void requestPromotion(String url, @NonNull Callback callback, boolean isTopPromotion, String section);

    /**
     * Unlike applyCoupon, this variant has no byItemSelect flag and no url argument.
     */
    void requestCouponApply(long templateCode, @NonNull RequestPaginationParams.CouponRequestPayload payload, @Nullable Interceptor interceptor, @NonNull Callback callback);

    /**
     * Carries the same vendorSection, itemIndex, productItem and isSelected values that
     * Callback.onItemSelectionChanged receives, with the product item required here.
     */
    void selectItem(@NonNull Callback callback, int vendorSection, int itemIndex, @NonNull CartProductItem productItem, boolean isSelected);

    /**
     * Takes a raw JsonResponse and reports through the callback; its boolean is the only value any
     * interactor method returns.
     */
    boolean handleResponse(JsonResponse response, Callback callback);

    /**
     * Most methods take a long template code first; the rest, such as onCartCleared,
     * onProductAdded and onEmptyResult, report results that are not tied to one code.
     */
    interface Callback {
        void onPddLoaded(long templateCode, @Nullable CartPddVO pddVO);

        void onCouponApplied(long templateCode);

        void onBenefitApplied(long templateCode, @Nullable CartBenefitVO benefitVO);

        /**
         * onComplete is nullable, matching the optional Runnable that requestTotalSummary accepts.
         */
        void onTotalSummaryLoaded(long templateCode, @Nullable CartTotalSummary totalSummary, @Nullable Runnable onComplete);

        void onLandingInfoLoaded(long templateCode, @Nullable CartAdditionalLandingInfo info);

        void onItemDeleted(long templateCode);

        void onVendorItemRemoved(long templateCode);

        void onSelectAllResult(long templateCode, @Nullable CartSelectAllV3DTO result, int selectState);

        void onSelectionCleared(long templateCode);

        void onCartCleared();

        void onProductAdded(@NonNull CartProductItem item);

        void onItemUpdated(long templateCode, int quantity, int stock, boolean restock, long productId, long oldProductId);

        void onQuantityLimitReached(long templateCode);

        void onSummaryRefreshed(long templateCode, @Nullable CartTotalSummary totalSummary, boolean byItemSelect, boolean fromRestock);

        void onOptionChanged(long templateCode);

        void onItemsSwapped(long templateCode, long templateCode2);

        void onItemInfoLoaded(long templateCode);

        /**
         * The only Callback method that returns a value: the listener answers whether it handled
         * the url, and mode may be null.
         */
        boolean isUrlHandled(@NonNull String url, @Nullable String mode);

        void onItemRestocked(long templateCode);

        void onItemUnselected(long templateCode);

        void onSelectItemResult(long templateCode, @Nullable CartSelectItemDTO selectItemDTO, long restockMessageId);

        void onLoggingChanged(boolean isConfirmed);

        void onQuantityChanged(long templateCode, int fromCount);

        void onStockChecked(long templateCode);

        /**
         * Three nullable results arrive in one call, matching the restock, substitute and
         * additional-info payloads that requestItemStates accepts.
         */
        void onItemStatesLoaded(long templateCode, @Nullable RestockStateVO restockStateVO, @Nullable SubstituteStateVO substituteStateVO,
                                @Nullable CartAdditionalInfo statesBundleVO);

        void onSupplementLoaded(long templateCode, @Nullable CartSupplementVO supplementVO);

        void onItemRemoved(long templateCode);

        void onItemMerged(long templateCode);

        void onAdditionalInfoLoaded(long index, @Nullable CartAdditionalInfo additionalInfo);

        /**
         * The buy-later flags, the selection state and the last click label travel with the
         * result; productItem is nullable here, though moveBuyLaterToCart takes it without an
         * annotation.
         */
        void onBuyLaterMoved(long templateCode, @Nullable CartBuyLaterDTO buyLaterDTO, @Nullable CartProductItem productItem, boolean isBuyLater, boolean isSelected, String lastClick, boolean fromSubstitute);

        void onMergeQuantityChanged(long templateCode, @Nullable CartMergeQuantityDTO mergeQuantityDTO);

        void onMessageShown(@Nullable String message, @Nullable String deeplink);

        /**
         * restoreReadonly matches the flag passed to requestCheckout and
         * requestCheckoutWithoutLogging.
         */
        void onCartValidated(@NonNull JsonValidateCartDTO validationData, boolean restoreReadonly);

        void onCheckoutStarted(long templateCode);

        void onCartPageLoaded(@NonNull CartPageVO pageVO);

        /**
         * Repeats the code and fromOutside values that requestCartPage takes, and adds refresh and
         * changed flags.
         */
        void onCartPageRefreshed(@NonNull CartPageVO pageVO, long code, boolean refresh, boolean fromOutside, boolean changed);

        void onPromotionMessages(long code, @Nullable Map<String, PromotionMessageSection> promotionMessages);

        void onEmptyResult();

        void onItemSelectionChanged(int vendorSection, int itemIndex, CartProductItem productItem, boolean isSelected);

        void onItemCountChanged(long templateCode, int quantity, int maxQuantity);

        void onAllBenefitLoaded(long templateCode, @Nullable CartAllBenefitDTO allBenefitDTO);

        void onRequestError(@NonNull String url, int errorCode, @Nullable String message);
    }

    /**
     * Neither cancelAll nor clearPendingRequests takes a callback.
     */
    void cancelAll();

    void clearPendingRequests();

    /**
     * page and size are ints while code, flag and version are longs; fromOutside matches the flag
     * on onCartPageRefreshed.
     */
    void requestCartPage(long code, long flag, int page, int size, long version,
                         boolean fromOutside, @Nullable Interceptor interceptor, @NonNull Callback callback);

    void requestCheckout(@Nullable Interceptor interceptor, boolean restoreReadonly, @Nullable RequestPaginationParams.CheckoutPayload payload, @NonNull Callback callback, @Nullable String param);

    void requestTotalSummary(long templateCode, @Nullable String url, @Nullable RequestPaginationParams.TotalSummaryPayload payload, @Nullable Interceptor interceptor,
                             @Nullable Runnable onComplete, @NonNull Callback callback);

    void requestPddDelivery(long templateCode, @Nullable String url, @NonNull RequestPaginationParams.PddRequestPayload payload, @Nullable Interceptor interceptor,
                            @NonNull Callback callback);

    void requestAdditionalInfo(long templateCode, @Nullable String url, @Nullable RequestPaginationParams.AdditionalInfoPayload payload, @NonNull Callback callback);

    void applyCoupon(long templateCode, boolean byItemSelect, @NonNull String url, @NonNull RequestPaginationParams.CouponRequestPayload payload,
                     @Nullable Interceptor interceptor, @NonNull Callback callback);

    /**
     * Requires a non-null CartLoggingInteractor and adds a refreshPage flag, where
     * requestTotalSummary takes an interceptor and an onComplete instead.
     */
    void requestSummaryWithLogging(long templateCode, @Nullable String url, boolean byItemSelect, @Nullable RequestPaginationParams.TotalSummaryPayload payload,
                                   @NonNull CartLoggingInteractor loggingInteractor, @NonNull Callback callback, boolean refreshPage);

    void requestVendorAdditionalInfo(long templateCode, long vendorId, @Nullable String url, @Nullable RequestPaginationParams.AdditionalInfoPayload payload,
                                     @Nullable Interceptor interceptor, @NonNull Callback callback);

    /**
     * quantity is a long while vendorSection is an int; the url has no nullability annotation.
     */
    void changeMergeQuantity(long templateCode, String url, @Nullable RequestPaginationParams.MergeChangeQuantityPayload payload, long quantity,
                             int vendorSection, @Nullable Interceptor interceptor, @NonNull Callback callback);

    /**
     * Identified by itemId rather than a template code, with quantity as a long.
     */
    void requestSelection(@Nullable Interceptor interceptor, long itemId, long quantity,
                          boolean byItemSelect, boolean isSelected, @NonNull Callback callback, boolean fromOutside);

    void requestSupplement(long templateCode, @Nullable RequestPaginationParams.SupplementPayload payload,
                           @Nullable Interceptor interceptor, @NonNull Callback callback);

    /**
     * All three payloads are nullable, while the CartLoggingInteractor is required.
     */
    void requestItemStates(long templateCode, @Nullable String urlType, @Nullable String trxId, @Nullable RequestPaginationParams.RestockStatePayload restockPayload,
                           @Nullable RequestPaginationParams.SubstituteStatePayload substitutePayload, @Nullable RequestPaginationParams.AdditionalInfoPayload additionalPayload,
                           @NonNull CartLoggingInteractor loggingInteractor, @NonNull Callback callback);

    /**
     * Takes the arguments of requestCheckout without its trailing String param.
     */
    void requestCheckoutWithoutLogging(@Nullable Interceptor interceptor,
                                       boolean restoreReadonly, @Nullable RequestPaginationParams.CheckoutPayload payload, @NonNull Callback callback);

    /**
     * extraData may be null; url and callback may not.
     */
    void requestPageByUrl(@NonNull String url, @NonNull Callback callback, @Nullable Map<String, String> extraData);

    void requestItemDetail(long itemId, @Nullable String trxId, @NonNull Callback callback);

    /**
     * currency is required, while restockMessage and payload are optional.
     */
    void moveBuyLaterToCart(long itemId, @NonNull String currency, CartProductItem productItem, @Nullable String restockMessage,
                            @Nullable RequestPaginationParams.BuyLaterMoveToCartPayload payload, @NonNull Callback callback);

    void checkRestockState(@NonNull RequestPaginationParams.RestockStateParam param, @NonNull CartProductItem productItem, @NonNull Callback callback);

    void requestAdditionalSummary(long templateCode, @Nullable String url, @Nullable RequestPaginationParams.AdditionalSummaryPayload payload,
                                  @NonNull Callback callback);
}
