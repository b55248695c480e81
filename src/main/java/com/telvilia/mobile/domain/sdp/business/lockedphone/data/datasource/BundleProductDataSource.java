/*
 * Data source contract for bundle product pricing, attributes, billing and discounts. Each method
 * returns an RxJava Single that emits one parsed response or an error. Each also declares a
 * checked IOException, so callers handle failures at call time as well as errors emitted by the
 * Single. The billing, discount and combined price calls take a checkQuantity flag and nullable
 * payloads.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.data.datasource;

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

public interface BundleProductDataSource {

  final class DefaultImpls {
  }

  /**
   * Takes a product id, set selections, a campaign key and coupons, all nullable, in one call
   * instead of the URL the other three methods take.
   */
  @NotNull
  Single<BundlePriceAndDiscountResponse> requestBundlePriceAndDiscount(@Nullable String productId, @Nullable BundleInfoPayload setSelections, @Nullable String bundleCampaignKey, @Nullable DiscountPayload coupons, boolean checkQuantity)
      throws IOException;

  @NotNull
  Single<BundleProductAttributeVO> requestProductAttribute(@NotNull String url)
      throws IOException;

  @NotNull
  Single<BillingPageVO> requestProductBilling(@NotNull String url, @Nullable BundleInfoPayload body, boolean checkQuantity)
      throws IOException;

  @NotNull
  Single<AttributePageVO> requestProductDiscount(@NotNull String url, @Nullable DiscountPayload body, boolean checkQuantity)
      throws IOException;
}
