package com.telvilia.mobile.domain.cart.domain.impl.tabs

import com.telvilia.mobile.domain.cart.common.SimpleViewState
import com.telvilia.mobile.domain.cart.common.dto.CartTabDTO
import com.telvilia.mobile.domain.cart.common.repository.CartActivityRepository
import com.telvilia.mobile.domain.cart.common.service.RequestCartTabsUseCase

class RequestCartTabsUseCaseImpl(private val repository: CartActivityRepository) : RequestCartTabsUseCase {
    // Stores the header tabs in the repository and wraps them in a view state
    fun toViewState(dto: CartTabDTO) = dto.rData.headerTabs.run {
        // `also` saves the tabs on the repository on each response, so the wish-count use case can
        // re-emit them.
        SimpleViewState(also { repository.tabs = it })
    }

    override fun invoke() =
        repository.requestTabs().map { toViewState(it) }
}
