/*
 * Resolves the ViewModel factory for a lazily obtained store owner, with both inputs set as
 * properties after construction.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ProductListOwnerViewModelFactory protected constructor() : () -> ViewModelProvider.Factory {

    /**
     * Must be assigned before invoke, because reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var ownerDelegate: Lazy<ViewModelStoreOwner>
    /**
     * Read only when the owner has no default factory.
     */
    internal lateinit var fragment: Fragment

    // Prefers the owner's default factory and falls back to the fragment's
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
