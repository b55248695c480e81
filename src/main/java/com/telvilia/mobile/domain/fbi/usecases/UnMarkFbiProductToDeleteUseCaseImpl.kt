/*
 * Passes a product's unique id to FbiRepository so that product's delete mark is cleared.
 */
package com.telvilia.mobile.domain.fbi.usecases

import com.telvilia.mobile.domain.fbi.data.repository.FbiRepository

class UnMarkFbiProductToDeleteUseCaseImpl(private val repository: FbiRepository)
    : UnmarkFbiProductToDeleteUseCase{
    override fun invoke(productUniqueId: String) {
        repository.unmarkFbiProductToDelete(productUniqueId)
    }
}
