package com.telvilia.mobile.commonui.rds.mvvm.usecase

import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitAddToCartUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitDecreaseQuantityUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitGetCartCountUpdateResultUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitGetCartOperationResultUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitIncreaseQuantityUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitRemoveFromCartUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitUpdateCartCountUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.countdown.GetCountEventUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.countdown.ProductUnitDestroyCountDownUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.countdown.ProductUnitGetCountDownResultUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.countdown.ProductUnitStartCountDownUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.countdown.ProductUnitStopCountDownUseCase

/**
 * ProductUnit UseCase Provider 구현체
 * 각 도메인별 Provider를 조합하여 통합 Provider 제공
 */
class ProductUnitUseCaseProviderImpl(
    private val productUnitCartUseCaseProvider: ProductUnitCartUseCaseProvider,
    private val productUnitCountDownUseCaseProvider: ProductUnitCountDownUseCaseProvider
) : ProductUnitUseCaseProvider, ProductUnitCartUseCaseProvider, ProductUnitCountDownUseCaseProvider {

    // Cart UseCases - 도메인별 Provider에 위임
    override val addToCartUseCase: ProductUnitAddToCartUseCase
        get() = productUnitCartUseCaseProvider.addToCartUseCase

    /**
     * These are getters, not stored values. Every access reads the domain provider again, so
     * creation timing and instance identity follow that provider.
     */
    override val removeFromCartUseCase: ProductUnitRemoveFromCartUseCase
        get() = productUnitCartUseCaseProvider.removeFromCartUseCase

    override val increaseQuantityUseCase: ProductUnitIncreaseQuantityUseCase
        get() = productUnitCartUseCaseProvider.increaseQuantityUseCase

    override val decreaseQuantityUseCase: ProductUnitDecreaseQuantityUseCase
        get() = productUnitCartUseCaseProvider.decreaseQuantityUseCase

    /**
     * The combined interfaces both declare this member. One override satisfies them, and it always
     * comes from the cart provider.
     */
    override val getCartOperationResultUseCase: ProductUnitGetCartOperationResultUseCase
        get() = productUnitCartUseCaseProvider.getCartOperationResultUseCase

    override val getCartCountUpdateResultUseCase: ProductUnitGetCartCountUpdateResultUseCase
        get() = productUnitCartUseCaseProvider.getCartCountUpdateResultUseCase

    /**
     * The cart properties can be replaced by passing a different cart provider. No cart logic
     * lives in this class.
     */
    override val updateCartCountUseCase: ProductUnitUpdateCartCountUseCase
        get() = productUnitCartUseCaseProvider.updateCartCountUseCase

    // CountDown UseCases - 도메인별 Provider에 위임
    override val startCountDownUseCase: ProductUnitStartCountDownUseCase
        get() = productUnitCountDownUseCaseProvider.startCountDownUseCase

    /**
     * Countdown members come only from the countdown provider, so start, stop and destroy always
     * resolve through the same delegate.
     */
    override val stopCountDownUseCase: ProductUnitStopCountDownUseCase
        get() = productUnitCountDownUseCaseProvider.stopCountDownUseCase

    override val getCountDownResultUseCase: ProductUnitGetCountDownResultUseCase
        get() = productUnitCountDownUseCaseProvider.getCountDownResultUseCase

    override val getCountEventUseCase: GetCountEventUseCase
        get() = productUnitCountDownUseCaseProvider.getCountEventUseCase

    /**
     * Because this class implements each domain interface, it can be passed where either the cart
     * or the countdown provider alone is expected.
     */
    override val destroyCountDownUseCase: ProductUnitDestroyCountDownUseCase
        get() = productUnitCountDownUseCaseProvider.destroyCountDownUseCase
}
