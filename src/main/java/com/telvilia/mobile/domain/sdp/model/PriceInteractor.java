/*
 * Declares the price-related fetches for a product page: price info, price through a supplied
 * Interceptor, price-area delivery date, consolidated shipping, subscription promotion and coupon
 * download. It also declares the Callback that receives their results. Arguments such as
 * priceInfoOnly, vendorItemId, optionalServices, couponUrl and requestId come back in the matching
 * callback, so the receiver can route each result without keeping its own request state. No
 * failure callbacks are declared.
 */
package com.telvilia.mobile.domain.sdp.model;

import android.support.annotation.NonNull;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandPriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSubscriptionPromotionInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.ShippingConsolidationEntity;
import com.telvilia.mobile.domain.sdp.vo.CouponDownloadResultVO;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.List;

public interface PriceInteractor {

    interface Callback {
        /**
         * Unlike the other callback methods, entity carries no NonNull annotation.
         */
        void onPriceInfo(BrandPriceInfoEntity entity);

        void onCouponDownload(@NonNull CouponDownloadEntity entity, @NonNull String couponUrl);

        /**
         * priceInfoOnly is the flag passed to fetchPriceDeliveryDate, returned unchanged.
         */
        void onPriceDeliveryDate(@NonNull DeliveryDateInfo entity, boolean priceInfoOnly);

        /**
         * vendorItemId, optionalServices and priceInfoOnly are the arguments of
         * fetchConsolidatedShipping, handed back with the result.
         */
        void onShippingConsolidation(@NonNull ShippingConsolidationEntity entity,
                                     @NonNull String vendorItemId,
                                     @NonNull List<TextAttributeVO> optionalServices,
                                     boolean priceInfoOnly);

        /**
         * couponUrl and requestId echo downloadCoupon's arguments, so the receiver can match the
         * result to one of several downloads.
         */
        void onCouponDownloadResult(@NonNull CouponDownloadResultVO entity,
                                    @NonNull String couponUrl, int requestId);

        /**
         * Two promotion callbacks share one signature, so a receiver can treat a first result and
         * an update differently.
         */
        void onSubscriptionPromotion(@NonNull String vendorItemId,
                                     @NonNull SdpSubscriptionPromotionInfo info);

        void onSubscriptionPromotionUpdate(@NonNull String vendorItemId,
                                     @NonNull SdpSubscriptionPromotionInfo info);
    }

    /**
     * Takes two urls, a price url and a product url, but only one result method, onPriceInfo.
     */
    void fetchPriceInfo(@NonNull String priceUrl,
                        @NonNull String productUrl,
                        @NonNull Callback callback);

    /**
     * The caller-supplied interceptor is given together with the url.
     */
    void fetchPriceWithInterceptor(@NonNull String url,
                                   @NonNull Interceptor interceptor,
                                   @NonNull Callback callback);

    void fetchPriceDeliveryDate(@NonNull String priceDeliveryUrl,
                                boolean priceInfoOnly, @NonNull Callback callback);

    void fetchConsolidatedShipping(@NonNull String consolidatedShippingUrl,
                                   @NonNull String vendorItemId,
                                   @NonNull List<TextAttributeVO> optionalServices,
                                   boolean priceInfoOnly,
                                   @NonNull Callback callback);

    void fetchPriceSubscriptionPromotion(@NonNull String vendorItemId,
                                         @NonNull String productId,
                                         @NonNull Callback callback);

    /**
     * downloadCouponUrl is the address to request, while couponUrl and requestId are returned in
     * onCouponDownloadResult.
     */
    void downloadCoupon(@NonNull String downloadCouponUrl,
                        @NonNull final String couponUrl, int requestId,
                        @NonNull final Callback callback);
}
