/*
 * Returns the empty-cart FBI URL straight from CartFbiRepository, with no checks and no caching; a
 * null value is passed through to the caller.
 */
package com.telvilia.mobile.domain.cart.domain.impl.fbi

import com.telvilia.mobile.domain.cart.data.repository.CartFbiRepository
import com.telvilia.mobile.domain.cart.domain.contract.fbi.GetCartFBIEmptyUrlUseCase

class GetCartFBIEmptyUrlUseCaseImpl(
    private val repository: CartFbiRepository
) : GetCartFBIEmptyUrlUseCase {

    override fun invoke(): String? {
        return repository.getCartFBIEmptyUrl()
    }
}
