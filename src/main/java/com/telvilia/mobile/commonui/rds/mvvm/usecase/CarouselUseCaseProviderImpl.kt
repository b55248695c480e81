/*
 * Builds each carousel use case on its first request through a Kotlin lazy delegate and returns
 * that same instance on every later call. The carousel repository feeds the request and save use
 * cases, and the cart repository feeds the cart-operation-result use case. Every countdown getter
 * is forwarded unchanged to the injected countdown provider through interface delegation.
 */
package com.telvilia.mobile.commonui.rds.mvvm.usecase

import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CarouselRepository
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.ProductUnitCartRepository
import com.telvilia.mobile.commonui.rds.mvvm.usecase.carousel.CarouselIncrementalUpdateUseCaseImpl
import com.telvilia.mobile.commonui.rds.mvvm.usecase.carousel.CarouselRequestUpdateUseCaseImpl
import com.telvilia.mobile.commonui.rds.mvvm.usecase.carousel.CarouselSaveUseCaseImpl
import com.telvilia.mobile.commonui.rds.mvvm.usecase.carousel.CarouselUpdateUseCaseImpl
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitGetCartOperationResultUseCaseImpl

class CarouselUseCaseProviderImpl(
    private val productUnitCartRepository: ProductUnitCartRepository,
    private val carouselRepository: CarouselRepository,
    private val countDownUseCaseProvider: ProductUnitCountDownUseCaseProvider
) : CarouselUseCaseProvider, ProductUnitCountDownUseCaseProvider by countDownUseCaseProvider {

    /**
     * Each getter is declared above its backing lazy property. This works because lazy builds the
     * value on first access, not while the constructor runs.
     */
    override fun getCarouselIncrementalUpdateUseCase(): CarouselIncrementalUpdateUseCaseImpl = carouselIncrementalUpdateUseCase
    private val carouselIncrementalUpdateUseCase: CarouselIncrementalUpdateUseCaseImpl by lazy {
        CarouselIncrementalUpdateUseCaseImpl()
    }

    override fun getCarouselRequestUpdateUseCase(): CarouselRequestUpdateUseCaseImpl = carouselRequestUpdateUseCase
    private val carouselRequestUpdateUseCase: CarouselRequestUpdateUseCaseImpl by lazy {
        CarouselRequestUpdateUseCaseImpl(carouselRepository)
    }

    override fun getCarouselSaveUseCase(): CarouselSaveUseCaseImpl = carouselSaveUseCase
    private val carouselSaveUseCase: CarouselSaveUseCaseImpl by lazy {
        CarouselSaveUseCaseImpl(carouselRepository)
    }

    override fun getCarouselUpdateUseCase(): CarouselUpdateUseCaseImpl = carouselUpdateUseCase
    private val carouselUpdateUseCase: CarouselUpdateUseCaseImpl by lazy {
        // This takes the cached incremental and request instances. The first call here therefore
        // also creates those two, and the update use case shares them with whatever the two
        // getters above return.
        CarouselUpdateUseCaseImpl(carouselIncrementalUpdateUseCase, carouselRequestUpdateUseCase)
    }

    override fun getGetCartOperationResultUseCase(): ProductUnitGetCartOperationResultUseCaseImpl = getCartOperationResultUseCase
    private val getCartOperationResultUseCase: ProductUnitGetCartOperationResultUseCaseImpl by lazy {
        ProductUnitGetCartOperationResultUseCaseImpl(productUnitCartRepository)
    }
}
