/*
 * Supplies a ViewModelProvider.Factory, preferring the default factory of the lazily resolved
 * owner.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsFactoryProducer(
    private var thisViewModels: Fragment? = null,
    private var ownerDelegate: Lazy<ViewModelStoreOwner?>? = null
) : () -> ViewModelProvider.Factory {

    /**
     * Precondition: ownerDelegate must be set, or invoke throws. thisViewModels is only
     * dereferenced when the owner is null or lacks a default factory, so in that case it must be
     * non-null too.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Falls back to the fragment's own factory when the owner provides none
        return (ownerDelegate!!.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels!!.defaultViewModelProviderFactory
    }
}
