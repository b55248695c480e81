/*
 * Hands out the lazily resolved owner's view model store, the same as
 * CartWishListViewModelStoreProvider.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CartWishListViewModelStoreProvider2 constructor(private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
