/*
 * Increases the similar-button expand count in the repository once for each subscription to the
 * returned Completable, so subscribing again increases it again.
 */
package com.telvilia.mobile.common.domain.similarproductshortcut

import com.telvilia.mobile.common.data.repository.SimilarProductsRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Completable

class IncreaseSimilarButtonExpandCountUseCaseImpl(
    private val similarProductsRepository: SimilarProductsRepository
) : IncreaseSimilarButtonExpandCountUseCase {

    override fun invoke(params: VoidRequest): Completable {
        return Completable.fromAction { increaseExpandCount() }
    }

    private fun increaseExpandCount() {
        similarProductsRepository.increaseSimilarButtonExpandCount()
    }
}
