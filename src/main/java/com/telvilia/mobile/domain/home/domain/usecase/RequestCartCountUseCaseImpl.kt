/*
 * Returns the repository's cart count Single. The identity map passes each value through
 * unchanged, so timing and errors come from the repository.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.dto.cart.JsonCartItemVO
import com.telvilia.mobile.domain.home.common.domain.usecase.RequestCartCountUseCase
import com.telvilia.mobile.domain.home.data.repository.CartCountRepository
import io.reactivex.rxjava3.core.Single

class RequestCartCountUseCaseImpl(
    private val cartCountRepository: CartCountRepository,
) : RequestCartCountUseCase {
    override fun invoke() : Single<JsonCartItemVO> {
        return cartCountRepository.cartCount.map { it }
    }
}
