/*
 * Returns the repository's Completable for deleting the marked products, adding no logic of its
 * own.
 */
package com.telvilia.mobile.domain.fbi.usecases

import com.telvilia.mobile.domain.fbi.data.repository.FbiRepository
import io.reactivex.rxjava3.core.Completable

class DeleteMarkedFbiProductsUseCaseImpl(private val fbiRepository: FbiRepository) : DeleteMarkedFbiProductsUseCase {
    override fun invoke(): Completable =
            fbiRepository.deleteMarkedFbiProducts()
}
