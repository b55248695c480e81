/*
 * Deletes one product by passing its delete URL and request data straight to the repository and
 * returning the repository's Completable unchanged.
 */
package com.telvilia.mobile.domain.fbi.usecases

import com.telvilia.mobile.domain.fbi.data.repository.FbiRepository
import io.reactivex.rxjava3.core.Completable

class DeleteFbiProductUseCaseImpl(private val fbiRepository: FbiRepository) : DeleteFbiProductUseCase {
    override fun invoke(productDeleteUrl: String, productDeleteData: Map<*, *>): Completable =
            fbiRepository.deleteFbiProduct(productDeleteUrl, productDeleteData)
}
