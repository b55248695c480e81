/*
 * Requests billing and discount in one call by forwarding both optional URLs and payloads, plus
 * one shared proxy flag, to requestBundlePriceAndDiscount on the repository. Nothing is
 * null-checked here, so the layers below decide how a missing URL or payload is handled.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.domain

import com.telvilia.mobile.domain.sdp.business.lockedphone.data.repository.BundleProductRepository
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleInfoPayload
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.DiscountPayload

class GetBundlePriceAndDiscountUseCaseImpl(
  private val repository: BundleProductRepository
) : GetBundlePriceAndDiscountUseCase {

  override fun invoke(
    billingUrl: String?,
    billingDto: BundleInfoPayload?,
    discountUrl: String?,
    discountDto: DiscountPayload?,
    isProxy: Boolean
  ) = repository.requestBundlePriceAndDiscount(
      billingUrl,
      billingDto,
      discountUrl,
      discountDto,
      isProxy
  )
}
