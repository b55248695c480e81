/*
 * Creates BundleProductBillingViewModel for a ViewModelProvider from the billing data, logger,
 * billing use case and link parser it was built with. Unlike the attribute factory, it needs no
 * setup before create is called.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.domain.sdp.business.lockedphone.domain.GetBundleBillingUseCase
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleBillingData
import com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.logger.BundleAttributeLogger
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.viewmodels.BundleProductBillingViewModel

class BundleProductBillingViewModelFactory(
    private val getBundleBillingUseCase: GetBundleBillingUseCase,
    private val attributeLogger: BundleAttributeLogger,
    private val bundleBillingData: BundleBillingData,
    private val linkParser: LinkParser,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Arguments follow the view model's constructor order, which differs from this
            // factory's own parameter order. Any other requested class fails with
            // IllegalArgumentException.
            modelClass.isAssignableFrom(BundleProductBillingViewModel::class.java) ->
                BundleProductBillingViewModel(
                    bundleBillingData,
                    attributeLogger,
                    getBundleBillingUseCase,
                    linkParser
                ) as T

            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }

    }
}
