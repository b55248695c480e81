/*
 * Pins a wish-list item remotely and maps the outcome to a Response. On success it resets local
 * wish-list state and carries the snackbar info. On failure it carries a flag for the
 * maximum-reached case.
 */
package com.telvilia.mobile.domain.cart.business.wish.domain.pin

import com.telvilia.mobile.domain.cart.business.wish.data.repository.CartWishPinRepository
import com.telvilia.mobile.domain.cart.common.repository.CartWishListLocalRepository
import com.telvilia.mobile.domain.cart.data.exception.CartApiError
import io.reactivex.rxjava3.core.Single

class CartWishPinUseCaseImpl(
    private val repository: CartWishPinRepository,
    private val wishListLocalRepository: CartWishListLocalRepository
) : CartWishPinUseCase {

    override operator fun invoke(productId: String?): Single<CartWishPinUseCase.Response> {
        return repository.pinWishItem(productId).flatMap<CartWishPinUseCase.Response> {
            // Runs only after the remote pin succeeds, so a failed pin leaves local state
            // untouched.
            wishListLocalRepository.reset()
            Single.just(CartWishPinUseCase.Response.Success(it.snackBarInfo))
        }.onErrorResumeNext {
            val isFailByMaximumError = it.isFailByMaximumError()
            Single.just(CartWishPinUseCase.Response.Fail(isFailByMaximumError))
        }
    }

    // Service error code that marks a failure caused by the maximum being reached
    private fun Throwable?.isFailByMaximumError(): Boolean {
        // Any other throwable, including other service codes, gives false.
        return this is CartApiError.ServiceError && this.code == "RET31411"

    }
}
