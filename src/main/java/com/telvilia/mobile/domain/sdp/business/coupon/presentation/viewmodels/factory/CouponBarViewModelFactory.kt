/*
 * Builds CouponBarViewModel instances for a ViewModelProvider, handing over both coupon use cases,
 * the crash-reporting wrapper and a page name. The page name is not a constructor argument, so the
 * caller must assign pageName before the provider first asks for the view model.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.presentation.viewmodels.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.sdp.business.coupon.domain.GetAllCouponUseCase
import com.telvilia.mobile.domain.sdp.business.coupon.domain.GetCouponInfoUseCase
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.viewmodels.CouponBarViewModel

import dagger.hilt.android.scopes.FragmentScoped

@FragmentScoped
class CouponBarViewModelFactory(
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val allCouponInfoUseCase: GetAllCouponUseCase,
    private val couponInfoUseCase: GetCouponInfoUseCase
) : ViewModelProvider.Factory {

    /**
     * Must be set before create runs; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var  pageName : String

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CouponBarViewModel::class.java)) {
            return CouponBarViewModel(allCouponInfoUseCase, couponInfoUseCase, crashlyticsWrapper, pageName) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
