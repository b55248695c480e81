/*
 * Picks the owner's default view model factory when the owner implements
 * HasDefaultViewModelProviderFactory, and otherwise the fragment's default factory. Both the
 * fragment and the owner come in through the constructor.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class CartWishListViewModelFactoryProvider2 constructor(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>):
    () -> ViewModelProvider.Factory {
    /**
     * The lazy owner is resolved on the first invoke, not at construction.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
