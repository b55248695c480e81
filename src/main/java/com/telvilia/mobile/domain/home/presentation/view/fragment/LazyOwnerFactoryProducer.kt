/*
 * Picks the view model factory for a lazily supplied store owner, using the owner's default
 * factory and otherwise the fragment's own default factory.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class LazyOwnerFactoryProducer(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    // The owner's default factory, else the fragment's.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value resolves the owner on first use.
        val owner = this.ownerDelegate.value
        // Only owners implementing HasDefaultViewModelProviderFactory offer a default factory; a
        // bare ViewModelStoreOwner falls through to the fragment.
        val factory = if (owner is HasDefaultViewModelProviderFactory) owner else null
        var defaultFactory: ViewModelProvider.Factory?
        if (factory != null) {
            defaultFactory = factory.defaultViewModelProviderFactory
        } else {
            defaultFactory = null
        }

        if (defaultFactory == null) {
            defaultFactory = this.fragment.defaultViewModelProviderFactory
        }

        return defaultFactory
    }
}
