/*
 * Builds CartLimitExplanationViewModel with its whole dependency chain. The chain runs from the
 * remote data source to the repository to the use-case provider. Each create call makes new
 * instances from the shared URL helper and network client, so no data source or repository is
 * reused across view models. Any other requested class is rejected with an exception.
 */
package com.telvilia.mobile.domain.cart.business.limit.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.business.limit.data.datasource.RequestLimitRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.business.limit.data.repository.RequestLimitRepositoryImpl
import com.telvilia.mobile.domain.cart.business.limit.di.provider.CartLimitUseCaseProviderImpl
import com.telvilia.mobile.domain.cart.business.limit.presentation.viewmodels.CartLimitExplanationViewModel
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil

class CartLimitViewModelFactory(
    private val cartUrlMigrateUtil: CartUrlMigrateUtil,
    private val network: CoupangNetwork
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts supertypes of the view model, and the cast to T rests
            // on this check.
            modelClass.isAssignableFrom(CartLimitExplanationViewModel::class.java) -> {
                val dataSource = RequestLimitRemoteDataSourceImpl(network, cartUrlMigrateUtil)
                val repository = RequestLimitRepositoryImpl(dataSource)
                val useCaseProvider = CartLimitUseCaseProviderImpl(repository)
                CartLimitExplanationViewModel(useCaseProvider) as T
            }

            else -> {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
