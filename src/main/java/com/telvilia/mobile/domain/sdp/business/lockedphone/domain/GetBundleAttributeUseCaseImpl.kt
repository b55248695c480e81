/*
 * Fetches bundle attribute data by forwarding the URL to requestProductAttribute on
 * BundleProductRepository and returning its result unchanged.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.domain

import com.telvilia.mobile.domain.sdp.business.lockedphone.data.repository.BundleProductRepository

class GetBundleAttributeUseCaseImpl(
  private val repository: BundleProductRepository
) : GetBundleAttributeUseCase {

  override fun invoke(url: String) =
    repository.requestProductAttribute(url)
}
