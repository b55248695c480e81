/*
 * Supplies the creation extras for a view model lookup as a function object, trying three sources
 * in a fixed order.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CartWishListCreationExtrasProvider constructor(private val extrasProducer : (() -> CreationExtras?)? , private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The caller's producer wins if it exists and returns non-null. Otherwise the owner's
        // default extras are used when the owner has a default factory, and CreationExtras.Empty
        // is the last fallback. Only reaching the second step resolves the lazy owner.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
