/*
 * Use case that forwards a restock URL to ProductBundleOptionListRepository and returns the
 * repository's Single unchanged, so invoking it runs the repository request.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.domain

import com.telvilia.mobile.domain.sdp.business.bundle.data.repository.ProductBundleOptionListRepository
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpRestockVO
import io.reactivex.rxjava3.core.Single

class ProductBundleOptionListUseCaseImpl(
    private val repository: ProductBundleOptionListRepository
) : ProductBundleOptionListUseCase {

    override fun invoke(url: String): Single<SdpRestockVO> {
        return repository.requestBundleSetOptionRestock(url)
    }
}
