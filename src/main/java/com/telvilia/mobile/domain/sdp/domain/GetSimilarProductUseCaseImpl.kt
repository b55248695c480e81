/*
 * Forwards a URL and an optional parameter map to the similar-product repository; a null map is
 * passed through as null.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.domain.sdp.data.repository.GetSimilarProductRepository
import io.reactivex.rxjava3.core.Single

class GetSimilarProductUseCaseImpl(private val repository: GetSimilarProductRepository) :
    GetSimilarProductUseCase {

    override fun invoke(url: String, params: Map<*, *>?): Single<*> {
        return repository.getSimilarProduct(url, params)
    }
}
