/*
 * Wires the product-unit and carousel use-case providers from repositories obtained through
 * RdsMVVMProvider. Each provider is built once on first access and then returned by its getter.
 */
package com.telvilia.mobile.commonui.rds.mvvm.usecase

import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider

class RdsUseCasesModule(private val rdsMVVMProvider: RdsMVVMProvider) {

    internal val productUnitUseCaseProvider: ProductUnitUseCaseProviderImpl by lazy {
        ProductUnitUseCaseProviderImpl(
            ProductUnitCartUseCaseProviderImpl(rdsMVVMProvider.getProductUnitCartRepository()),
            ProductUnitCountDownUseCaseProviderImpl(rdsMVVMProvider.getCountDownRepository())
        )
    }

    private val carouselUseCaseProvider: CarouselUseCaseProviderImpl by lazy {
        // This builds a fresh ProductUnitCountDownUseCaseProviderImpl instead of reusing the one
        // inside productUnitUseCaseProvider, so the two providers keep separate countdown use case
        // instances.
        CarouselUseCaseProviderImpl(
            rdsMVVMProvider.getProductUnitCartRepository(),
            rdsMVVMProvider.getCarouselRepository(),
            ProductUnitCountDownUseCaseProviderImpl(rdsMVVMProvider.getCountDownRepository())
        )
    }

    fun getCarouselUseCaseProvider(): CarouselUseCaseProviderImpl {
        return carouselUseCaseProvider
    }

    fun getProductUnitUseCaseProvider(): ProductUnitUseCaseProviderImpl {
        return productUnitUseCaseProvider
    }

}
