/*
 * Builds BottomButtonViewModel instances for ViewModelProvider from six dependencies that are
 * passed in once through the constructor. The provider calls create with the class it wants.
 * create builds the ViewModel from the stored dependencies and throws for any other class. No
 * field here is mutable, so the factory needs no setup before the provider uses it.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref
import com.telvilia.mobile.domain.sdp.domain.CheckWishUseCase
import com.telvilia.mobile.domain.sdp.domain.GetWishAdsBottomSheetUseCase
import com.telvilia.mobile.domain.sdp.domain.GetWishFPSUseCase
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.BottomButtonViewModel

class BottomButtonViewModelFactory(
    private val checkWishUseCase: CheckWishUseCase,
    private val getWishFPSUseCase: GetWishFPSUseCase,
    private val getWishAdsBottomSheetUseCase: GetWishAdsBottomSheetUseCase,
    private val deviceUser: DeviceUser,
    private val adSharedPref: AdSharedPref,
    private val advertisingABTest: AdvertisingABTest
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom passes when modelClass is BottomButtonViewModel or any of its
        // supertypes, ViewModel itself included. That is why the unchecked cast to T below holds
        // for every class that gets through.
        if (modelClass.isAssignableFrom(BottomButtonViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BottomButtonViewModel(
                checkWishUseCase,
                getWishFPSUseCase,
                getWishAdsBottomSheetUseCase,
                deviceUser,
                adSharedPref,
                advertisingABTest
            ) as T
        }
        // Reached for any class outside that check, for example another ViewModel subclass that
        // this factory does not build.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
