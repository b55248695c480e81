/*
 * Builds BundleProductAttributeViewModel for a ViewModelProvider, handing it the product data, the
 * four bundle use cases, the logger and the URL provider from the constructor, plus a page
 * snapshot that is set separately. Because the snapshot is a lateinit property rather than a
 * constructor argument, the caller must assign it before the provider first asks this factory to
 * create the view model.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.domain.sdp.business.lockedphone.domain.GetBundleAttributeUseCase
import com.telvilia.mobile.domain.sdp.business.lockedphone.domain.GetBundleBillingUseCase
import com.telvilia.mobile.domain.sdp.business.lockedphone.domain.GetBundleDiscountUseCase
import com.telvilia.mobile.domain.sdp.business.lockedphone.domain.GetBundlePriceAndDiscountUseCase
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleProductData
import com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.logger.BundleAttributeLogger
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.model.BundleAttributeUrlProvider
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.viewmodels.BundleProductAttributeViewModel
import com.telvilia.mobile.domain.sdp.interfaces.model.BundleAttributePageSnapshot

class BundleProductAttributeViewModelFactory(
    private val productData: BundleProductData,
    private val getBundleAttributeUseCase: GetBundleAttributeUseCase,
    private val getBundleBillingUseCase: GetBundleBillingUseCase,
    private val getBundleDiscountUseCase: GetBundleDiscountUseCase,
    private val getBundlePriceAndDiscountUseCase: GetBundlePriceAndDiscountUseCase,
    private val attributeLogger: BundleAttributeLogger,
    private val attributeUrlProvider: BundleAttributeUrlProvider
): ViewModelProvider.Factory {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. Since a
     * ViewModelProvider reuses a view model it has stored, reassigning this later does not reach
     * an instance that already exists.
     */
    lateinit var bundleAttributePageSnapshot: BundleAttributePageSnapshot

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches when a supertype of BundleProductAttributeViewModel is
            // requested. The cast to T is unchecked, but it holds in that case.
            modelClass.isAssignableFrom(BundleProductAttributeViewModel::class.java) ->
                BundleProductAttributeViewModel(
                    productData,
                    attributeUrlProvider,
                    attributeLogger,
                    bundleAttributePageSnapshot,
                    getBundleAttributeUseCase,
                    getBundleBillingUseCase,
                    getBundleDiscountUseCase,
                    getBundlePriceAndDiscountUseCase
                ) as T

            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }

    }
}
