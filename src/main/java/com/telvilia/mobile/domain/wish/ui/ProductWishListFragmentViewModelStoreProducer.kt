/*
 * Returns the viewModelStore of the owner behind ownerDelegate, resolving that lazy owner on the
 * first call.
 */
package com.telvilia.mobile.domain.wish.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ProductWishListFragmentViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
