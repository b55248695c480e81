/*
 * Builds AlternativePageViewModel for a ViewModelProvider from the dependencies held since
 * construction plus intentData. intentData must be assigned before the provider first calls
 * create, because reading an unset lateinit property throws UninitializedPropertyAccessException.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.domain.ProductListLoadUseCase
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.domain.sdp.business.alternative.presentation.view.AlternativePageFragment
import com.telvilia.mobile.domain.sdp.business.alternative.presentation.viewmodels.AlternativePageLogger
import com.telvilia.mobile.domain.sdp.business.alternative.presentation.viewmodels.AlternativePageViewModel
import com.telvilia.mobile.domain.sdp.domain.AddToCartOnSimilarProductsUseCase

class AlternativePageViewModelFactory(private val deviceUser: DeviceUser, private val listLoadUseCase: ProductListLoadUseCase,
                                      private val addToCartOnSimilarProductsUseCase: AddToCartOnSimilarProductsUseCase,
                                      private val logger: AlternativePageLogger, private val novaUpdateLayoutMapConfigurationStoreUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase
) : ViewModelProvider.Factory {
    /**
     * Declared as a mutable var so it can be set after the factory is built; create passes along
     * whatever value it holds at the moment it runs.
     */
    lateinit var intentData: AlternativePageFragment.IntentData

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel itself yields this
        // view model as well.
        if (modelClass.isAssignableFrom(AlternativePageViewModel::class.java)) {
            // The unchecked cast to T holds because the check above guarantees that T is
            // AlternativePageViewModel or a supertype of it.
            return AlternativePageViewModel(intentData, deviceUser, listLoadUseCase, addToCartOnSimilarProductsUseCase, logger, novaUpdateLayoutMapConfigurationStoreUseCase) as T
        }
        // Any other requested class fails here instead of returning an object of the wrong type.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
