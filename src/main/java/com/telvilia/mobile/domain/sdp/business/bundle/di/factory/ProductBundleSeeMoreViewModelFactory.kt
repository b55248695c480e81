/*
 * Builds ProductBundleSeeMoreViewModel for ViewModelProvider from the injected detail use case,
 * log interactor, link parser and crash wrapper, plus screen values held in mutable properties.
 * create reads pageName, productUrl, bundleInfo and sharedViewModel when it is called, so they
 * must be set beforehand. pageName is lateinit and throws if it is still unset. Other classes
 * raise IllegalArgumentException.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.sdp.business.bundle.monitoring.logger.BundleSetLogInteractor
import com.telvilia.mobile.domain.sdp.business.bundle.presentation.viewmodels.ProductBundleSeeMoreViewModel
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCase
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel

class ProductBundleSeeMoreViewModelFactory(
    private val requestProductDetailUseCase: GetProductDetailUseCase,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val bundleSetLogger: BundleSetLogInteractor,
    private val linkParser: LinkParser
) : ViewModelProvider.Factory {
    lateinit var pageName: String
    var productUrl: String? = null
    var bundleInfo: BundleInfoVO? = null
    var sharedViewModel: ProductDetailSharedViewModel? = null

    /**
     * Matches when modelClass is ProductBundleSeeMoreViewModel or one of its supertypes; the new
     * instance is cast to T unchecked.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(ProductBundleSeeMoreViewModel::class.java) ->
                ProductBundleSeeMoreViewModel(
                    productUrl, bundleInfo, requestProductDetailUseCase,
                    bundleSetLogger, linkParser, pageName, sharedViewModel, crashlyticsWrapper
                ) as T

            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
