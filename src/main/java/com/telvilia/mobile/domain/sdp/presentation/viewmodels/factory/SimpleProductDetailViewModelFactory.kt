/*
 * Creates SimpleProductDetailViewModel instances for a ViewModelProvider from the injected crash
 * wrapper, plus a page name and a shared view model that the caller must assign before create
 * runs.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.SimpleProductDetailViewModel

class SimpleProductDetailViewModelFactory (
    private val crashlyticsWrapper: CrashlyticsWrapper
) : ViewModelProvider.Factory {
    /**
     * Both lateinit properties must be set first; otherwise create throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedViewModel: ProductDetailSharedViewModel

    lateinit var pageName: String

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SimpleProductDetailViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SimpleProductDetailViewModel(pageName, sharedViewModel, crashlyticsWrapper) as T
        }
        // Only SimpleProductDetailViewModel or one of its supertypes passes the check above.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
