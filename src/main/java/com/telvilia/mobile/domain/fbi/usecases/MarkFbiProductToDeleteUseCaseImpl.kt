/*
 * Passes a product's unique id and its delete info, an untyped pair, to FbiRepository to mark that
 * product for deletion.
 */
package com.telvilia.mobile.domain.fbi.usecases

import com.telvilia.mobile.domain.fbi.data.repository.FbiRepository

class MarkFbiProductToDeleteUseCaseImpl(private val repository: FbiRepository)
    : MarkFbiProductToDeleteUseCase {
    override fun invoke(productUniqueId: String, productDeleteInfo: Pair<*, *>) {
        repository.markFbiProductToDelete(productUniqueId, productDeleteInfo)
    }
}
