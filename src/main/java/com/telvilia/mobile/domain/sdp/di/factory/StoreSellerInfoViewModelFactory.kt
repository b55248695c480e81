/*
 * Creates StoreSellerInfoViewModel with follow and follow-notify use cases built over one
 * repository on the given network, plus the device user taken from ModuleManager; any other
 * requested class throws.
 */
package com.telvilia.mobile.domain.sdp.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.sdp.data.datasource.SellerStoreRemoteDataSource
import com.telvilia.mobile.domain.sdp.data.repository.SellerStoreRepositoryImpl
import com.telvilia.mobile.domain.sdp.domain.RequestStoreFollowNotifyUseCaseImpl
import com.telvilia.mobile.domain.sdp.domain.RequestStoreFollowUseCaseImpl
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.StoreSellerInfoViewModel
import com.telvilia.mobile.duplo.ModuleManager

class StoreSellerInfoViewModelFactory(
   private val network: CoupangNetwork
) : ViewModelProvider.Factory {

   override fun <T : ViewModel?> create(modelClass: Class<T>): T {
      return if (modelClass.isAssignableFrom(StoreSellerInfoViewModel::class.java)) {
         // The cast throws ClassCastException if the module registry returns something other than
         // a DeviceUser for this key.
         val deviceUser = ModuleManager.get(CommonModule.DEVICE_USER) as DeviceUser
         // Both use cases share this one repository instance, which is created anew on each create
         // call.
         val repository = SellerStoreRepositoryImpl(SellerStoreRemoteDataSource(network))
         StoreSellerInfoViewModel(
            RequestStoreFollowUseCaseImpl(repository),
            RequestStoreFollowNotifyUseCaseImpl(repository),
            deviceUser
         ) as T
      } else {
         throw IllegalArgumentException("Unknown ViewModel class")
      }
   }
}
