/*
 * Deletes an intended-to-buy item through the repository, but first checks that the request has a
 * delete URL.
 */
package com.telvilia.mobile.domain.cart.domain.impl.intendedtobuy

import com.telvilia.mobile.domain.cart.data.repository.CartIntendedToBuyRepository
import com.telvilia.mobile.domain.cart.domain.contract.intendedtobuy.CartIntendedToBuyDeleteUseCase
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyDeleteRequest

class CartIntendedToBuyDeleteUseCaseImpl(
    private val deleteRepository: CartIntendedToBuyRepository
) : CartIntendedToBuyDeleteUseCase {

    override suspend fun deleteItem(deleteRequest: IntendedToBuyDeleteRequest): Result<Any?> {
        val isUrlEmpty = deleteRequest.url.isNullOrEmpty()

        // A null or empty URL returns a failed Result holding IllegalArgumentException instead of
        // throwing, and the repository is never called.
        return if (isUrlEmpty) {
            Result.failure(IllegalArgumentException("Delete URL is empty"))
        } else {
            deleteRepository.deleteIntendedToBuyItem(deleteRequest)
        }
    }
}
