/*
 * Builds the quick add-to-cart use case when get() is called. It takes the cart data store and a
 * cart handler from the cart model provider and an add-cart interactor from the PLP model
 * provider. It passes them, with the injected cart service and scheduler provider, to the QATC use
 * case provider.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.domain.SingleUseCase
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.domain.cart.common.module.AddCartInteractor
import com.telvilia.mobile.domain.cart.common.module.CartDataStore
import com.telvilia.mobile.domain.cart.common.module.CartHandler
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider

internal class AddToCartUseCaseProviderImpl(
    private val useCaseProvider: QATCUseCaseProvider,
    private val cartModelProvider: CartModelProvider,
    private val plpModelProvider: PlpModelProvider,
    private val appSchedulerProvider: SchedulersProvider,
    private val cartService: ICartService,
) : AddToCartUseCaseProvider {
    /**
     * Nothing is cached here, so every call asks the providers again and returns whatever use case
     * createQATCUseCase builds.
     */
    override fun get(): SingleUseCase {
        val cartDataStore: CartDataStore = cartModelProvider.getCartDataStore()
        val cartHandler: CartHandler = cartModelProvider.newCartHandler()
        val addCartInteractor: AddCartInteractor = plpModelProvider.newAddCartInteractor()
        return useCaseProvider.createQATCUseCase(
            cartDataStore,
            addCartInteractor,
            cartHandler,
            cartService,
            appSchedulerProvider
        )
    }
}
