/*
 * Returns the view model store of the lazily supplied owner, resolving that owner on the first
 * call.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CartWishListViewModelStoreProvider constructor(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
