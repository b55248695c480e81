/*
 * Builds the three cart-state use cases on demand, each over the one CartStateRepository passed to
 * the constructor. Each Lazy field creates its use case on the first call to its getter and then
 * keeps it, so every later call on the same provider returns the same instance. Kotlin's default
 * lazy is synchronized, so two threads asking at once still get one instance. The getters can be
 * called in any order.
 */
package com.telvilia.mobile.domain.search.di.provider.cart

import com.telvilia.mobile.domain.search.data.repository.contract.cartstate.CartStateRepository
import com.telvilia.mobile.domain.search.domain.contract.cartstate.GetCartStateUseCase
import com.telvilia.mobile.domain.search.domain.contract.cartstate.ObserveCartStateUseCase
import com.telvilia.mobile.domain.search.domain.contract.cartstate.UpdateCartStateUseCase
import com.telvilia.mobile.domain.search.domain.impl.cartstate.GetCartStateUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.cartstate.ObserveCartStateUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.cartstate.UpdateCartStateUseCaseImpl

class CartStateUseCaseProviderImpl(private val cartStateRepository: CartStateRepository) :
    CartStateUseCaseProvider {

    /**
     * The lambda runs only when .value is first read, after the constructor has finished, so
     * passing this to the factory is safe and cartStateRepository is already set.
     */
    private val updateCartStateUseCase: Lazy<UpdateCartStateUseCase> = lazy {
        createUpdateCartStateUseCase(this)
    }

    private val observeCartStateUseCase: Lazy<ObserveCartStateUseCase> = lazy {
        createObserveCartStateUseCase(this)
    }

    private val getCartStateUseCase: Lazy<GetCartStateUseCase> = lazy {
        createGetCartStateUseCase(this)
    }

    /**
     * Returns the cached instance and never builds a second one.
     */
    override fun getGetCartStateUseCase(): GetCartStateUseCase {
        return getCartStateUseCase.value
    }

    override fun getObserveCartStateUseCase(): ObserveCartStateUseCase {
        return observeCartStateUseCase.value
    }

    override fun getUpdateCartStateUseCase(): UpdateCartStateUseCase {
        return updateCartStateUseCase.value
    }

    /**
     * The factories take the provider as a parameter because companion members have no instance of
     * their own. Being inside the class, they can still read the private cartStateRepository.
     */
    companion object {
        private fun createGetCartStateUseCase(impl: CartStateUseCaseProviderImpl) =
            GetCartStateUseCaseImpl(impl.cartStateRepository)

        private fun createObserveCartStateUseCase(impl: CartStateUseCaseProviderImpl) =
            ObserveCartStateUseCaseImpl(impl.cartStateRepository)

        private fun createUpdateCartStateUseCase(impl: CartStateUseCaseProviderImpl) =
            UpdateCartStateUseCaseImpl(impl.cartStateRepository)
    }
}
