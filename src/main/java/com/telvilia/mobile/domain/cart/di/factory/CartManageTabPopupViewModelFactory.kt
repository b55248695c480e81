/*
 * Assembles the manage-tab popup view model in layers: a network helper built from the URL migrate
 * util and network util provider feeds the remote data source, which the repository wraps. The
 * same cartUrlMigrateUtil instance reaches both the helper and the data source.
 */
package com.telvilia.mobile.domain.cart.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.data.datasource.managetab.ManageTabRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.repository.ManageTabPopupRepositoryImpl
import com.telvilia.mobile.domain.cart.presentation.viewmodels.CartManageTabPopupViewModel
import com.telvilia.mobile.domain.cart.util.CartNetworkHelperImpl

class CartManageTabPopupViewModelFactory(
    private val cartUrlMigrateUtil: CartUrlMigrateUtil,
    private val network: CoupangNetwork,
    private val networkUtilProvider: NetworkUtilProvider
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CartManageTabPopupViewModel::class.java)) {
            // Helper, data source and repository are created anew on each create call, so view
            // models from this factory share only the constructor arguments.
            val cartNetworkHelper = CartNetworkHelperImpl(cartUrlMigrateUtil, networkUtilProvider)
            val remoteDataSource = ManageTabRemoteDataSourceImpl(network, cartNetworkHelper, cartUrlMigrateUtil)
            val repository = ManageTabPopupRepositoryImpl(remoteDataSource)

            return CartManageTabPopupViewModel(repository) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
