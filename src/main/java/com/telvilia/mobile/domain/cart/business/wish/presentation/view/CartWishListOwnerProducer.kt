/*
 * Forwards each call to the wrapped owner producer, returning whatever it yields at that moment.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.view

import androidx.lifecycle.ViewModelStoreOwner

class CartWishListOwnerProducer constructor(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
