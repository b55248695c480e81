/*
 * Builds the two RDS view models from one shared RdsMVVMProvider and crash logger, choosing by the
 * requested class. create checks ProductUnitViewModel before CarouselViewModel and throws for any
 * other class. Each call builds a new instance, since caching is left to ViewModelProvider.
 */
package com.telvilia.mobile.commonui.rds.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider
import com.telvilia.mobile.commonui.rds.mvvm.logging.RdsLoggingProcessor

/**
 * RDS 위젯을 위한 ViewModel Factory
 *
 * CarouselViewModel, ProductUnitViewModel 을 생성합니다.
 * AndroidX ViewModel Factory 패턴을 따릅니다.
 */
class RdsViewModelFactory(
    private val rdsMVVMProvider: RdsMVVMProvider,
    private val crashlytics: CrashlyticsWrapper
) : ViewModelProvider.Factory {

    /**
     * CarouselViewModel 생성
     */
    private fun createCarouselViewModel(): CarouselViewModel {
        // Each carousel view model gets its own new RdsLoggingProcessor.
        return CarouselViewModel(
            rdsMVVMProvider.useCasesModule.getCarouselUseCaseProvider(),
            crashlytics,
            RdsLoggingProcessor()
        )
    }

    /**
     * ProductUnitViewModel 생성
     */
    private fun createProductUnitViewModel(): ProductUnitViewModel {
        return ProductUnitViewModel(
            useCaseProvider = rdsMVVMProvider.useCasesModule.productUnitUseCaseProvider,
            crashlyticsWrapper = crashlytics
        )
    }

    /**
     * ViewModel 클래스에 따라 적절한 인스턴스 생성
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return when {
            // isAssignableFrom is also true for supertypes. A request for ViewModel::class.java
            // matches both branches, so it returns a ProductUnitViewModel because this branch
            // comes first.
            modelClass.isAssignableFrom(ProductUnitViewModel::class.java) -> {
                createProductUnitViewModel() as T
            }
            modelClass.isAssignableFrom(CarouselViewModel::class.java) -> {
                createCarouselViewModel() as T
            }
            else -> {
                // This is reached for any requested class that is neither view model nor a
                // supertype of one.
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
