/*
 * Loads preload image details by building a request from the landing param's preload URL and its
 * non-empty product entries. Each PreloadUrlDetail the repository emits is wrapped in a Success
 * response. Repository errors pass through unchanged because no error mapping is applied.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.domain.sdp.data.model.ProductDetailRequest
import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParam

import io.reactivex.rxjava3.core.Observable

internal class GetPreloadImageUseCaseImpl(private val repository: ProductDetailRepository) : GetPreloadImageUseCase {
    override fun invoke(params: ProductDetailLandingParam): Observable<GetPreloadImageResponse> {
        return repository.getPreloadImageUrl(
            ProductDetailRequest(
                url = params.buildPreloadUrl(),
                productEntries = params.nonEmptyProductEntries
            )
        )
            .flatMap {
                val response = GetPreloadImageResponse.Success(it)
                Observable.just(response)
            }
    }
}
