/*
 * Presents one provider that implements the combined, cart and countdown provider interfaces by
 * forwarding every getter to one of the two injected providers. Nothing is built or cached here:
 * each call reads the use case from the cart or countdown provider, so the lifetime and sharing of
 * each instance follow those providers. Return types are declared as the use-case interfaces, so
 * callers of this class never see the concrete Impl types.
 */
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
    override fun getAddToCartUseCase(): ProductUnitAddToCartUseCase =
        productUnitCartUseCaseProvider.addToCartUseCase

    /**
     * Each cart getter returns whatever the cart provider holds for the same slot. With
     * ProductUnitCartUseCaseProviderImpl that is one lazily built instance, so repeated calls
     * return the same object.
     */
    override fun getRemoveFromCartUseCase(): ProductUnitRemoveFromCartUseCase =
        productUnitCartUseCaseProvider.removeFromCartUseCase

    override fun getIncreaseQuantityUseCase(): ProductUnitIncreaseQuantityUseCase =
        productUnitCartUseCaseProvider.increaseQuantityUseCase

    override fun getDecreaseQuantityUseCase(): ProductUnitDecreaseQuantityUseCase =
        productUnitCartUseCaseProvider.decreaseQuantityUseCase

    /**
     * This result use case comes only from the cart provider. The carousel provider builds a
     * separate instance of the same class, so the object returned here and the one from
     * CarouselUseCaseProviderImpl are different instances, each built over a
     * getProductUnitCartRepository result.
     */
    override fun getGetCartOperationResultUseCase(): ProductUnitGetCartOperationResultUseCase =
        productUnitCartUseCaseProvider.getCartOperationResultUseCase

    override fun getGetCartCountUpdateResultUseCase(): ProductUnitGetCartCountUpdateResultUseCase =
        productUnitCartUseCaseProvider.getCartCountUpdateResultUseCase

    override fun getUpdateCartCountUseCase(): ProductUnitUpdateCartCountUseCase =
        productUnitCartUseCaseProvider.updateCartCountUseCase

    // CountDown UseCases - 도메인별 Provider에 위임
    override fun getStartCountDownUseCase(): ProductUnitStartCountDownUseCase =
        productUnitCountDownUseCaseProvider.startCountDownUseCase

    /**
     * Countdown getters go to the countdown provider given at construction. In RdsUseCasesModule
     * that is a different ProductUnitCountDownUseCaseProviderImpl from the carousel one, so their
     * use case objects are not shared.
     */
    override fun getStopCountDownUseCase(): ProductUnitStopCountDownUseCase =
        productUnitCountDownUseCaseProvider.stopCountDownUseCase

    override fun getGetCountDownResultUseCase(): ProductUnitGetCountDownResultUseCase =
        productUnitCountDownUseCaseProvider.getCountDownResultUseCase

    override fun getGetCountEventUseCase(): GetCountEventUseCase =
        productUnitCountDownUseCaseProvider.getCountEventUseCase

    /**
     * Returns this provider's own destroy use case object, which is distinct from the one the
     * carousel provider holds.
     */
    override fun getDestroyCountDownUseCase(): ProductUnitDestroyCountDownUseCase =
        productUnitCountDownUseCaseProvider.destroyCountDownUseCase
}
