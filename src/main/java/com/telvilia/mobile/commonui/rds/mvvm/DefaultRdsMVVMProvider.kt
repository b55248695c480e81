/*
 * Supplies the RDS MVVM layer with a use cases module and three repositories. Each one is built
 * lazily on first use, and every later call to its getter returns that same instance. The
 * product-unit cart repository wraps the injected cart data source and page view name. The
 * carousel repository pairs a network-backed remote source, which logs API errors under the tag
 * "RDS", with a local source. When a lifecycle owner is given, each ON_RESUME resets the cart
 * repository's disabled cart UI state.
 */
package com.telvilia.mobile.commonui.rds.mvvm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.telvilia.mobile.common.logger.internal.CommonApiErrorLoggerImpl
import com.telvilia.mobile.common.mornitoring.referrer.PageViewName
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CarouselRepository
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CarouselRepositoryImpl
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CountDownRepository
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CountDownRepositoryImpl
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.ProductUnitCartRepository
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.ProductUnitCartRepositoryImpl
import com.telvilia.mobile.commonui.rds.mvvm.data.source.CarouselLocalDataSourceImpl
import com.telvilia.mobile.commonui.rds.mvvm.data.source.CarouselRemoteDataSourceImpl
import com.telvilia.mobile.commonui.rds.mvvm.data.source.ProductUnitCartDataSource
import com.telvilia.mobile.commonui.rds.mvvm.usecase.RdsUseCasesModule

class DefaultRdsMVVMProvider(
        private val pageViewName: PageViewName?,
        private val lifecycleOwner: LifecycleOwner?,
        private val network: CoupangNetwork,
        private val productUnitCartDataSource: ProductUnitCartDataSource
) : RdsMVVMProvider {

    override fun getLifecycleOwner(): LifecycleOwner? = lifecycleOwner

    /**
     * Lazy, so the module is handed this provider only on first access, after the constructor has
     * finished running.
     */
    private val useCasesModule: RdsUseCasesModule by lazy { createUseCasesModule(this) }
    private val productUnitCartRepository: ProductUnitCartRepositoryImpl by lazy { createProductUnitCartRepository(this) }
    private val countDownRepository: CountDownRepositoryImpl by lazy { createCountDownRepository() }
    private val carouselRepository: CarouselRepositoryImpl by lazy { createCarouselRepository(this) }

    init {
        // With a null owner no observer is registered and this reset never happens. Otherwise the
        // first ON_RESUME creates the cart repository if nothing has asked for it yet, and every
        // later resume reuses it.
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> productUnitCartRepository.resetDisabledCartUiState()
                else -> {}
            }
        })
    }

    /**
     * The factories take the provider explicitly and read its private constructor properties,
     * which a companion object is allowed to access.
     */
    companion object {
        private fun createUseCasesModule(provider: DefaultRdsMVVMProvider) = RdsUseCasesModule(provider)

        private fun createProductUnitCartRepository(provider: DefaultRdsMVVMProvider) = ProductUnitCartRepositoryImpl(provider.productUnitCartDataSource, provider.pageViewName)

        private fun createCountDownRepository() = CountDownRepositoryImpl()

        /**
         * The countdown repository needs no inputs, while this one is assembled from the
         * provider's network plus a fresh local source.
         */
        private fun createCarouselRepository(provider: DefaultRdsMVVMProvider) = CarouselRepositoryImpl(CarouselRemoteDataSourceImpl(
                provider.network,
                CommonApiErrorLoggerImpl("RDS")
        ), CarouselLocalDataSourceImpl())
    }

    override fun getProductUnitCartRepository(): ProductUnitCartRepository = productUnitCartRepository

    override fun getCountDownRepository(): CountDownRepository = countDownRepository

    override fun getCarouselRepository(): CarouselRepository = carouselRepository

    override fun getUseCasesModule(): RdsUseCasesModule = useCasesModule
}
