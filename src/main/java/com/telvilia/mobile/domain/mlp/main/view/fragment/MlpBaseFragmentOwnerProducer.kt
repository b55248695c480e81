/*
 * Wraps a plain owner lambda as a class, returning whatever it produces on each call.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment

import androidx.lifecycle.ViewModelStoreOwner

class MlpBaseFragmentOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }

}
