/*
 * Fetches price-related data for a product detail page: price info, consolidated shipping,
 * delivery date, coupon lists, coupon downloads and subscription promotions. Each public method
 * follows the same path. It ignores an empty URL, builds an SdpRequest with a response type and
 * runs it on the inherited networkHelper. It then forwards the delivered object to one Callback
 * method together with the caller's context values. The class keeps no state of its own beyond the
 * page id passed to SdpInteractor, so the fetches are independent and can be issued in any order.
 */
package com.telvilia.mobile.domain.sdp.model;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.SdpRequest;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandPriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSubscriptionPromotionInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.ShippingConsolidationEntity;
import com.telvilia.mobile.domain.sdp.internal.SdpInteractor;
import com.telvilia.mobile.domain.sdp.vo.CouponDownloadResultVO;
import com.telvilia.mobile.domain.sdp.vo.JsonBrandPriceInfoVO;
import com.telvilia.mobile.domain.sdp.vo.JsonCouponDownloadTicketVO;
import com.telvilia.mobile.domain.sdp.vo.JsonCouponDownloadVO;
import com.telvilia.mobile.domain.sdp.vo.JsonSdpSubscriptionPromotionInfoVO;
import com.telvilia.mobile.domain.sdp.vo.JsonShippingConsolidationVO;
import com.telvilia.mobile.domain.sdp.vo.PdpRocketDeliveryInfoJson;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.List;

public class PriceInteractorImpl extends SdpInteractor implements PriceInteractor {

    /**
     * The page id is only passed up to SdpInteractor; this class does not read it again.
     */
    public PriceInteractorImpl(int pageId) {
        super(pageId);
    }

    @Override
    public void fetchPriceWithInterceptor(final String url, final Interceptor interceptor, final Callback callback) {
        // An empty URL ends the call with no request and no callback, so the caller gets no signal
        // at all; callers that need a reply must check the URL themselves.
        if (StringUtil.isEmpty(url)) {
            return;
        }

        SdpRequest.Builder.create()
                .url(url)
                .responseType(JsonBrandPriceInfoVO.class)
                .interceptor(interceptor)
                .callback(new SdpRequest.SdpRequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The Callback is reached only when the delivered object is a
                        // BrandPriceInfoEntity; any other object, including null, is ignored. No
                        // error callback is registered, so this method never reports a failure
                        // itself.
                        if (data instanceof BrandPriceInfoEntity) {
                            callback.onPriceInfo((BrandPriceInfoEntity) data);
                        }
                    }
                })
                .build()
                .execute(networkHelper);
    }

    @Override
    public void fetchConsolidatedShipping(String url, final String productId, final List<TextAttributeVO> shipping, final boolean preload, final Callback callback) {
        if (StringUtil.isEmpty(url)) {
            return;
        }

        SdpRequest.Builder.create()
                .url(url)
                .responseType(JsonShippingConsolidationVO.class)
                .callback(new SdpRequest.SdpRequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        if (data instanceof ShippingConsolidationEntity) {
                            callback.onShippingConsolidation((ShippingConsolidationEntity) data, productId, shipping, preload);
                        }
                    }
                })
                .build()
                .execute(networkHelper);
    }

    @Override
    public void fetchPriceDeliveryDate(String url, final boolean preload, final Callback callback) {
        if (StringUtil.isEmpty(url)) {
            return;
        }

        SdpRequest.Builder.create()
                .url(url)
                .responseType(PdpRocketDeliveryInfoJson.class)
                .callback(new SdpRequest.SdpRequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        if (data instanceof DeliveryDateInfo) {
                            callback.onPriceDeliveryDate((DeliveryDateInfo) data, preload);
                        }
                    }
                })
                .build()
                .execute(networkHelper);
    }

    @Override
    public void fetchPriceInfo(String url, final String productId, final Callback callback) {
        if (StringUtil.isEmpty(url)) {
            return;
        }

        SdpRequest.Builder.create()
                .url(url)
                .responseType(JsonCouponDownloadVO.class)
                .callback(new SdpRequest.SdpRequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        if (data instanceof CouponDownloadEntity) {
                            callback.onCouponDownload((CouponDownloadEntity) data, productId);
                        }
                    }
                })
                .build()
                .execute(networkHelper);
    }

    @Override
    public void downloadCoupon(String url, final String itemId, final int index, final Callback callback) {
        if (StringUtil.isEmpty(url)) {
            return;
        }

        SdpRequest.Builder.create()
                .url(url)
                .responseType(JsonCouponDownloadTicketVO.class)
                .callback(new SdpRequest.SdpRequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        if (data instanceof CouponDownloadResultVO) {
                            callback.onCouponDownloadResult((CouponDownloadResultVO) data, itemId, index);
                        }
                    }
                })
                .build()
                .execute(networkHelper);
    }

    @Override
    public void fetchPriceSubscriptionPromotion(String url, final String itemId, final Callback callback) {
        if (StringUtil.isEmpty(url)) {
            return;
        }

        SdpRequest.Builder.create()
                .url(url)
                .responseType(JsonSdpSubscriptionPromotionInfoVO.class)
                .callback(new SdpRequest.SdpRequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The argument order differs here: itemId comes before the data, while the
                        // other callbacks in this class take the data first and the context values
                        // after it.
                        if (data instanceof SdpSubscriptionPromotionInfo) {
                            callback.onSubscriptionPromotion(itemId, (SdpSubscriptionPromotionInfo) data);
                        }
                    }
                })
                .build()
                .execute(networkHelper);
    }
}
