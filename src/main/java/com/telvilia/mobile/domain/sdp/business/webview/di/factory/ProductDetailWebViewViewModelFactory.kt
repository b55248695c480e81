/*
 * Supplies ProductDetailWebViewViewModel instances to ViewModelProvider and passes the crash
 * wrapper, impression wrapper and ad tracker held in its constructor fields into each model it
 * builds; any other requested class is rejected with IllegalArgumentException.
 */
package com.telvilia.mobile.domain.sdp.business.webview.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.common.wrapper.ViewableImpressionWrapper
import com.telvilia.mobile.domain.advertising.logger.AdSDPTracker
import com.telvilia.mobile.domain.sdp.business.webview.presentation.viewmodels.ProductDetailWebViewViewModel

class ProductDetailWebViewViewModelFactory(
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val viewableImpressionWrapper: ViewableImpressionWrapper,
    private val adSDPTracker: AdSDPTracker
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts a supertype of the model, such as ViewModel itself, so
            // the unchecked cast to T holds for every request that passes this check.
            modelClass.isAssignableFrom(ProductDetailWebViewViewModel::class.java) -> {
                ProductDetailWebViewViewModel(
                    crashlyticsWrapper,
                    viewableImpressionWrapper,
                    adSDPTracker
                ) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
