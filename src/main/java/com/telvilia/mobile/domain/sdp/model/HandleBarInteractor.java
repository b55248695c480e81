/*
 * Declares the network operations behind a product page's handle bar: brand options, brand
 * attributes, quantity-based info, delivery date, subscription promotion, add-to-cart and FDS
 * limit. It also declares the Callback that receives each result. Every fetch passes context
 * arguments such as the attribute, option, index or vendor item id back to the matching callback
 * method, so the receiver can tell which request a response belongs to. Only add-to-cart, FDS
 * limit and brand attributes have a failure callback. cancelRequest stops a request the
 * implementation keeps track of.
 */
package com.telvilia.mobile.domain.sdp.model;

import android.support.annotation.NonNull;

import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSubscriptionPromotionInfo;
import com.telvilia.mobile.domain.sdp.vo.BrandAttributeContainerEntity;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionContainerEntity;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;
import com.telvilia.mobile.domain.sdp.vo.FdsLimitVO;
import com.telvilia.mobile.domain.sdp.vo.PdpQuantityBasedInfoList;

import java.util.List;
import java.util.Map;

public interface HandleBarInteractor {

    /**
     * Receives results of the fetch methods below; each success method carries the response
     * together with the context argument given to the fetch.
     */
    interface Callback {
        void onBrandOptions(@NonNull BrandOptionContainerEntity entity,
                            @NonNull BrandOptionAttributeVO attribute);

        void onQuantityBasedInfo(@NonNull PdpQuantityBasedInfoList entity,
                                 @NonNull BrandOptionVO option);

        /**
         * index is the same value passed to fetchDeliveryDate, so the receiver can place the date
         * against the right entry.
         */
        void onDeliveryDate(@NonNull DeliveryDateInfo entity,
                            @NonNull BrandOptionVO option, int index);

        /**
         * vendorItemId comes back first, echoed from fetchSubscriptionPromotion, so promotions can
         * be matched to the vendor item they were requested for.
         */
        void onSubscriptionPromotion(@NonNull String vendorItemId,
                                     @NonNull SdpSubscriptionPromotionInfo infoVO);

        void onCartAdded(CartResponseDTO cartResponseDTO);

        void onCartFailed();

        void onFdsLimit(@NonNull FdsLimitVO fdsLimit);

        void onFdsLimitFailed();

        void onBrandAttributes(@NonNull BrandAttributeContainerEntity entity);

        void onBrandAttributesFailed();

    }

    /**
     * attribute is not sent anywhere; it is handed back with the options in onBrandOptions.
     */
    void fetchBrandOptions(@NonNull String url,
                           @NonNull BrandOptionAttributeVO attribute,
                           @NonNull Callback callback);

    void fetchBrandAttributes(@NonNull String url,
                              @NonNull Callback callback);

    void fetchQuantityBasedInfo(@NonNull String url,
                                @NonNull BrandOptionVO option,
                                @NonNull Callback callback);

    void fetchDeliveryDate(@NonNull String url,
                           @NonNull BrandOptionVO option,
                           int index,
                           @NonNull Callback callback);

    void fetchSubscriptionPromotion(@NonNull String url,
                                    @NonNull String vendorItemId,
                                    @NonNull Callback callback);

    /**
     * params are sent with the request as key-value entries, in list order, and duplicate keys are
     * allowed by the list form.
     */
    void addToCart(@NonNull String url,
                   @NonNull List<Map.Entry<String, String>> params,
                   @NonNull Callback callback);

    void fetchFdsLimit(@NonNull String url, @NonNull Callback callback);

    /**
     * Cancels the pending request the implementation has stored, if there is one.
     */
    void cancelRequest();
}
