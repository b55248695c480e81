/*
 * Fetches the wish count, saves it on the shared CartActivityRepository, and emits a view state
 * built from the tabs already stored there.
 */
package com.telvilia.mobile.domain.cart.domain.impl.tabs

import com.telvilia.mobile.domain.cart.common.SimpleViewState
import com.telvilia.mobile.domain.cart.common.repository.CartActivityRepository
import com.telvilia.mobile.domain.cart.common.service.RequestWishCountUseCase

class RequestWishCountUseCaseImpl(private val repository: CartActivityRepository) : RequestWishCountUseCase {

    override fun invoke() =
        repository.requestWishCount().map {
            repository.wishCount = it.count
            // These tabs are the ones RequestCartTabsUseCaseImpl stored, or the repository's
            // current value if it has not run yet.
            SimpleViewState(repository.tabs)
        }
}
