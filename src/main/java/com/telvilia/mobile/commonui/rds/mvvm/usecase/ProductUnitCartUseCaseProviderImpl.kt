/*
 * Supplies cart use cases for product units, each wrapping the single ProductUnitCartRepository
 * passed in. Each use case is created on its first getter call through a lazy delegate and then
 * cached, so repeated calls on one provider return the same object. A second provider instance
 * builds its own set of use cases, even when it is given the same repository.
 */
package com.telvilia.mobile.commonui.rds.mvvm.usecase

import com.telvilia.mobile.commonui.rds.mvvm.data.repository.ProductUnitCartRepository
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitAddToCartUseCaseImpl
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitDecreaseQuantityUseCaseImpl
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitGetCartCountUpdateResultUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitGetCartCountUpdateResultUseCaseImpl
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitGetCartOperationResultUseCaseImpl
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitIncreaseQuantityUseCaseImpl
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitRemoveFromCartUseCaseImpl
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitUpdateCartCountUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitUpdateCartCountUseCaseImpl

/**
 * ProductUnit 장바구니 UseCase Provider 구현체
 */
class ProductUnitCartUseCaseProviderImpl(
    private val productUnitCartRepository: ProductUnitCartRepository
) : ProductUnitCartUseCaseProvider {

    override fun getAddToCartUseCase(): ProductUnitAddToCartUseCaseImpl = addToCartUseCase
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls from different threads
     * still produce a single instance.
     */
    private val addToCartUseCase: ProductUnitAddToCartUseCaseImpl by lazy {
        ProductUnitAddToCartUseCaseImpl(productUnitCartRepository)
    }

    override fun getRemoveFromCartUseCase(): ProductUnitRemoveFromCartUseCaseImpl = removeFromCartUseCase
    private val removeFromCartUseCase: ProductUnitRemoveFromCartUseCaseImpl by lazy {
        ProductUnitRemoveFromCartUseCaseImpl(productUnitCartRepository)
    }

    override fun getIncreaseQuantityUseCase(): ProductUnitIncreaseQuantityUseCaseImpl = increaseQuantityUseCase
    private val increaseQuantityUseCase: ProductUnitIncreaseQuantityUseCaseImpl by lazy {
        ProductUnitIncreaseQuantityUseCaseImpl(productUnitCartRepository)
    }

    override fun getDecreaseQuantityUseCase(): ProductUnitDecreaseQuantityUseCaseImpl = decreaseQuantityUseCase
    private val decreaseQuantityUseCase: ProductUnitDecreaseQuantityUseCaseImpl by lazy {
        ProductUnitDecreaseQuantityUseCaseImpl(productUnitCartRepository)
    }

    /**
     * CarouselUseCaseProviderImpl builds its own instance of this same class over a cart
     * repository. The two providers therefore hand out distinct objects rather than sharing one
     * cart-operation-result use case.
     */
    override fun getGetCartOperationResultUseCase(): ProductUnitGetCartOperationResultUseCaseImpl = getCartOperationResultUseCase
    private val getCartOperationResultUseCase: ProductUnitGetCartOperationResultUseCaseImpl by lazy {
        ProductUnitGetCartOperationResultUseCaseImpl(productUnitCartRepository)
    }

    /**
     * Unlike the getters above, this getter and the next declare the interface type, so callers
     * receive only what that interface declares.
     */
    override fun getGetCartCountUpdateResultUseCase(): ProductUnitGetCartCountUpdateResultUseCase = getCartCountUpdateResultUseCase
    private val getCartCountUpdateResultUseCase: ProductUnitGetCartCountUpdateResultUseCase by lazy {
        ProductUnitGetCartCountUpdateResultUseCaseImpl(productUnitCartRepository)
    }

    override fun getUpdateCartCountUseCase(): ProductUnitUpdateCartCountUseCase = updateCartCountUseCase
    private val updateCartCountUseCase: ProductUnitUpdateCartCountUseCase by lazy {
        ProductUnitUpdateCartCountUseCaseImpl(productUnitCartRepository)
    }
}
