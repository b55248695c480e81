/*
 * Fetches the wish count from the repository and wraps each emitted value in a Success response.
 * Repository errors pass through the Single unchanged because Response has no error case.
 */
package com.telvilia.mobile.domain.cart.business.wish.domain.wishcount

import com.telvilia.mobile.domain.cart.business.wish.data.repository.CartWishCountRepository
import io.reactivex.rxjava3.core.Single

class CartWishCountUseCaseImpl(private val repository: CartWishCountRepository) : CartWishCountUseCase {

    override operator fun invoke(): Single<CartWishCountUseCase.Response> =
            repository.requestWishCount()
                    .flatMap { wishCount ->
                        Single.just(CartWishCountUseCase.Response.Success(wishCount))
                    }

}
