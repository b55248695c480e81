/*
 * Declares the data-access contract for bundle product pages, with requests for attributes,
 * billing, discounts and a combined price-and-discount result. Each method takes an endpoint URL
 * plus optional payloads and flags, and returns an RxJava Single that emits one parsed page object
 * or signals an error. Each method also declares IOException, so a failure can reach the caller as
 * a thrown exception at call time, before any subscription, as well as through the Single.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.data.repository;

import com.telvilia.mobile.domain.sdp.business.lockedphone.domain.BundlePriceAndDiscountResponse;
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleInfoPayload;
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.DiscountPayload;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.AttributePageVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BillingPageVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleProductAttributeVO;

import io.reactivex.rxjava3.core.Single;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BundleProductRepository {

    @NotNull
    Single<BundleProductAttributeVO> requestProductAttribute(@NotNull String url) throws IOException;

    /**
     * The payload is nullable, so a billing request may be issued with a URL and the rebuildSdp
     * flag alone.
     */
    @NotNull
    Single<BillingPageVO> requestProductBilling(@NotNull String url,
                                               @Nullable BundleInfoPayload payload,
                                               boolean rebuildSdp) throws IOException;

    @NotNull
    Single<AttributePageVO> requestProductDiscount(@NotNull String url,
                                                   @Nullable DiscountPayload payload,
                                                   boolean newUIStyle) throws IOException;


    /**
     * Both URLs and both payloads are nullable here, unlike the single-request methods, where the
     * URL is required, so implementations must accept any of them being absent.
     */
    @NotNull
    Single<BundlePriceAndDiscountResponse> requestBundlePriceAndDiscount(@Nullable String attributeUrl,
                                                                         @Nullable BundleInfoPayload billingPayload,
                                                                         @Nullable String billingUrl,
                                                                         @Nullable DiscountPayload discountPayload,
                                                                         boolean rebuildSdpAtEnd) throws IOException;
}
