/*
 * Builds InsuranceRecommendViewModel for ViewModelProvider from two constructor dependencies. It
 * also uses pageName, sharedViewModel and items, which callers set on the factory before the
 * provider asks for an instance.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCase
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.InsuranceRecommendViewModel

class InsuranceRecommendViewModelFactory(
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val getProductDetailUseCase: GetProductDetailUseCase
) : ViewModelProvider.Factory {
    /**
     * The fields are read only when create runs, so changing them afterwards does not touch a
     * ViewModel that is already built.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(InsuranceRecommendViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return InsuranceRecommendViewModel(
                pageName,
                sharedViewModel,
                items,
                crashlyticsWrapper,
                getProductDetailUseCase
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

    /**
     * Both lateinit fields must be set first. If either is unset, create throws
     * UninitializedPropertyAccessException instead of the IllegalArgumentException below.
     */
    lateinit var pageName: String
    lateinit var sharedViewModel: ProductDetailSharedViewModel
    var items: List<*>? = null
}
