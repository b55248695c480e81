/*
 * Requests a bundle discount by forwarding the URL, the optional DiscountPayload and the proxy
 * flag to requestProductDiscount on the repository. An IOException from below is not caught and
 * reaches the caller.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.domain

import com.telvilia.mobile.domain.sdp.business.lockedphone.data.repository.BundleProductRepository
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.DiscountPayload
import java.io.IOException

class GetBundleDiscountUseCaseImpl(
  private val repository: BundleProductRepository
) : GetBundleDiscountUseCase {

  @Throws(IOException::class)
  override fun invoke(url: String, dto: DiscountPayload?, isProxy: Boolean) =
    repository.requestProductDiscount(url, dto, isProxy)
}
