/*
 * Requests bundle billing by forwarding the URL, the optional payload and the proxy flag to the
 * repository, returning whatever requestProductBilling returns without mapping it or handling
 * errors.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.domain

import com.telvilia.mobile.domain.sdp.business.lockedphone.data.repository.BundleProductRepository
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleInfoPayload

class GetBundleBillingUseCaseImpl(
  private val repository: BundleProductRepository
) : GetBundleBillingUseCase {

  override fun invoke(url: String, dto: BundleInfoPayload?, isProxy: Boolean) =
    repository.requestProductBilling(url, dto, isProxy)
}
