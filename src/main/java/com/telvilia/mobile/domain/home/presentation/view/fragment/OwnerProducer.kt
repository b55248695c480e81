/*
 * Wraps an owner producer as a separate function, calling it again on every invoke without caching
 * the owner it returns.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke()
    }
}
