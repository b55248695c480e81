/*
 * Builds NewStoreSellerInfoViewModel for a ViewModelProvider by wiring two parallel chains, one
 * for following a store and one for follow notifications. Each chain is a data source over the
 * network client, wrapped in a repository and then in a use case. Both data sources share the
 * single network instance given to the factory. The device user comes from ModuleManager's
 * registry, not from the constructor. Any other requested class is rejected with
 * IllegalArgumentException.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.datasource.RequestNewStoreFollowDataSourceImpl
import com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.datasource.RequestNewStoreFollowNotifyDataSourceImpl
import com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.domain.RequestNewStoreFollowNotifyUseCaseImpl
import com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.domain.RequestNewStoreFollowUseCaseImpl
import com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.repository.RequestNewStoreFollowNotifyRepositoryImpl
import com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.repository.RequestNewStoreFollowRepositoryImpl
import com.telvilia.mobile.duplo.ModuleManager

class NewStoreSellerInfoViewModelFactory(
    private val network: CoupangNetwork
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom lets a request for NewStoreSellerInfoViewModel or any of its supertypes
        // through; the unchecked cast at the return is what satisfies the generic T.
        if (modelClass.isAssignableFrom(NewStoreSellerInfoViewModel::class.java)) {
            // Looked up on each create call, so the view model gets whatever DeviceUser the
            // registry holds at that moment.
            val deviceUser: DeviceUser = ModuleManager.get(CommonModule.DEVICE_USER)
            val dataSource = RequestNewStoreFollowDataSourceImpl(network)
            val repository = RequestNewStoreFollowRepositoryImpl(dataSource)
            val requestNewStoreFollowNotifyDataSource = RequestNewStoreFollowNotifyDataSourceImpl(network)
            val requestNewStoreFollowNotifyRepository = RequestNewStoreFollowNotifyRepositoryImpl(requestNewStoreFollowNotifyDataSource)
            return NewStoreSellerInfoViewModel(
                RequestNewStoreFollowUseCaseImpl(repository),
                RequestNewStoreFollowNotifyUseCaseImpl(requestNewStoreFollowNotifyRepository),
                deviceUser
            ) as T
        }
        // Reached for every class that is not assignable from NewStoreSellerInfoViewModel, so this
        // factory only serves that one view model.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
