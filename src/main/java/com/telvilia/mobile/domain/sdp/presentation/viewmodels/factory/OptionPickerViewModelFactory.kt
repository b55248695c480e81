/*
 * Builds OptionPickerViewModel for ViewModelProvider from four constructor dependencies and three
 * fields set on the factory. The caller assigns pageName and sharedViewModel, and optionally
 * items, before the provider calls create. create then mixes both groups into one positional
 * constructor call, with items passed sixth, between progressInterceptor and exposurePresenter.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCase
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.OptionPickerViewModel
import com.telvilia.mobile.network.core.callback.Interceptor

class OptionPickerViewModelFactory(
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val useCase: GetProductDetailUseCase,
    private val progressInterceptor: Interceptor,
    private val exposurePresenter: ExposurePresenter
) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Any supertype of OptionPickerViewModel also passes this check, so the unchecked cast
        // cannot fail for a class that gets through.
        if (modelClass.isAssignableFrom(OptionPickerViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return OptionPickerViewModel(
                pageName,
                sharedViewModel,
                crashlyticsWrapper,
                useCase,
                progressInterceptor,
                items,
                exposurePresenter
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

    lateinit var pageName: String
    lateinit var sharedViewModel: ProductDetailSharedViewModel
    /**
     * Null by default, and passed on unchanged when the caller never sets it.
     */
    var items: List<*>? = null
}
