/*
 * Forwards each invocation to the wrapped owner producer and returns whatever ViewModelStoreOwner
 * it yields, without caching it.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import androidx.lifecycle.ViewModelStoreOwner

class RluxHomeOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
