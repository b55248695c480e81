/*
 * Builds InstallmentListViewModel for ViewModelProvider from one constructor dependency plus three
 * fields that the caller sets on the factory. create reads pageName, sharedViewModel and items at
 * the moment it runs.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.InstallmentListViewModel

class InstallmentListViewModelFactory(
    private val crashlyticsWrapper: CrashlyticsWrapper
) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(InstallmentListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return InstallmentListViewModel(pageName, sharedViewModel, items, crashlyticsWrapper) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

    /**
     * Must be assigned before create runs. Reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageName: String
    lateinit var sharedViewModel: ProductDetailSharedViewModel
    /**
     * Stays null unless the caller sets it, and is then passed on as null.
     */
    var items: List<*>? = null
}
