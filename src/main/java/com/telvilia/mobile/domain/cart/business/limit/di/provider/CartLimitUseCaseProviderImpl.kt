/*
 * Hands out a new RequestLimitUseCaseImpl over the stored repository on each call, so use cases
 * share only that repository.
 */
package com.telvilia.mobile.domain.cart.business.limit.di.provider

import com.telvilia.mobile.domain.cart.business.limit.data.repository.RequestLimitRepository
import com.telvilia.mobile.domain.cart.business.limit.domain.RequestLimitUseCase
import com.telvilia.mobile.domain.cart.business.limit.domain.RequestLimitUseCaseImpl

internal class CartLimitUseCaseProviderImpl(
    private val repository: RequestLimitRepository,
) : CartLimitUseCaseProvider {
    override fun getRequestLimitUseCase(): RequestLimitUseCase =
        RequestLimitUseCaseImpl(repository)
}
