/*
 * Builds ProductBundleOptionListViewModel for ViewModelProvider. It combines the use cases, logger
 * and crash wrapper injected through the constructor with screen values held in mutable
 * properties. create reads pageName, productUrl, bundleInfo and sharedViewModel at the moment it
 * runs, so the caller must assign them first. Any other requested class is rejected with
 * IllegalArgumentException.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.sdp.business.bundle.domain.ProductBundleOptionListUseCase
import com.telvilia.mobile.domain.sdp.business.bundle.presentation.viewmodels.ProductBundleOptionListViewModel
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCase
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bundle.monitoring.logger.BundleSetLogger

class ProductBundleOptionListViewModelFactory(
    private val requestProductDetailUseCase: GetProductDetailUseCase,
    private val requestBundleOptionListUseCase: ProductBundleOptionListUseCase,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val bundleSetLogger: BundleSetLogger
) : ViewModelProvider.Factory {
    /**
     * Must be assigned before create runs; reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageName: String
    var productUrl: String? = null
    var bundleInfo: BundleInfoVO? = null
    var sharedViewModel: ProductDetailSharedViewModel? = null

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches a supertype of the view model, such as ViewModel
            // itself; the new instance is cast to T unchecked.
            modelClass.isAssignableFrom(ProductBundleOptionListViewModel::class.java) ->
                ProductBundleOptionListViewModel(
                    productUrl, bundleInfo, requestBundleOptionListUseCase,
                    requestProductDetailUseCase, bundleSetLogger, pageName, sharedViewModel,
                    crashlyticsWrapper
                ) as T

            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
