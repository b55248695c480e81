/*
 * Chooses the ViewModelProvider.Factory: the owner's default factory if the owner has one,
 * otherwise the given fragment's own default factory.
 */
package com.telvilia.mobile.domain.wish.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ProductWishListFragmentViewModelFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate here resolves the lazy owner when it is first used.
        val owner = ownerDelegate.value
        val hasDefaultFactory = (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
        return hasDefaultFactory ?: thisViewModels.defaultViewModelProviderFactory
    }
}
