/*
 * Builds the bundle widget view model and passes in the shared product detail view model, which
 * may be null.
 */
package com.telvilia.mobile.domain.sdp.business.handlebarbundle.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.domain.sdp.business.handlebarbundle.presentation.viewmodel.HandlerBarBundleWidgetViewModel
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel

class HandlerBarBundleWidgetViewModelFactory(
    private var sharedViewModel: ProductDetailSharedViewModel?
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts the view model class itself or any of its supertypes. Every
        // other requested class causes an exception.
        if (modelClass.isAssignableFrom(HandlerBarBundleWidgetViewModel::class.java)) {
            return HandlerBarBundleWidgetViewModel(sharedViewModel) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
