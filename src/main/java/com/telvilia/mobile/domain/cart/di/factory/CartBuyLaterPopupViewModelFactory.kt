/*
 * Builds the buy-later popup view model by wrapping a network-backed remote data source in a
 * repository, then passing it on with the device user and model provider; any other requested
 * class raises IllegalArgumentException.
 */
package com.telvilia.mobile.domain.cart.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.data.datasource.buylater.CartBuyLaterRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.repository.CartBuyLaterPopupRepositoryImpl
import com.telvilia.mobile.domain.cart.presentation.viewmodels.CartBuyLaterPopupViewModel

class CartBuyLaterPopupViewModelFactory(
    private val network: CoupangNetwork,
    private val deviceUser: DeviceUser,
    private val provider: CartModelProvider
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches supertypes, so a request for ViewModel itself gets this
        // view model; the data source and repository are new on each call.
        if (modelClass.isAssignableFrom(CartBuyLaterPopupViewModel::class.java)) {
            val remoteDataSource = CartBuyLaterRemoteDataSourceImpl(network)
            val repository = CartBuyLaterPopupRepositoryImpl(remoteDataSource)

            return CartBuyLaterPopupViewModel(repository, deviceUser, provider) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
