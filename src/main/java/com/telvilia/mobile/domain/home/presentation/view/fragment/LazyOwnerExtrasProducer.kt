/*
 * Resolves creation extras for a view model whose store owner is supplied lazily, falling back
 * step by step so invoke never returns null.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class LazyOwnerExtrasProducer(private val extrasProducer: Function0<CreationExtras?>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    // Given extras first, then the owner's default extras, then empty extras.
    override fun invoke(): CreationExtras {
        val function = this.extrasProducer
        var extras: CreationExtras?
        if (function != null) {
            extras = function.invoke()
            if (extras != null) {
                return extras
            }
        }

        // Touching the lazy value creates the owner, which happens only when the given producer is
        // absent or returns null.
        val owner = this.ownerDelegate.value
        val factory = if (owner is HasDefaultViewModelProviderFactory) owner else null
        if (factory != null) {
            extras = factory.defaultViewModelCreationExtras
        } else {
            extras = null
        }

        if (extras == null) {
            // Reached when the owner does not implement HasDefaultViewModelProviderFactory.
            extras = CreationExtras.Empty
        }

        return extras
    }
}
