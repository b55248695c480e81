/*
 * Adapts an owner-producing function to a zero-argument Lambda, and every invoke calls the
 * producer again, so any caching is left to it.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerProducerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
