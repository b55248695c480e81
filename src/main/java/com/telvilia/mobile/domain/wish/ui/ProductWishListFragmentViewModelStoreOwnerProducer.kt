/*
 * Casts whatever ownerProducer returns to ViewModelStoreOwner, and a value of any other type
 * throws ClassCastException.
 */
package com.telvilia.mobile.domain.wish.ui

import androidx.lifecycle.ViewModelStoreOwner

class ProductWishListFragmentViewModelStoreOwnerProducer(private val ownerProducer: () -> Any) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
