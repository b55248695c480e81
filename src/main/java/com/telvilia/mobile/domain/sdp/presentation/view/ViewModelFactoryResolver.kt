/*
 * Zero-argument Lambda that produces a ViewModelProvider.Factory from two fields, which are
 * assigned after construction rather than passed in.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelFactoryResolver protected constructor() :
    Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    internal var ownerDelegate: Lazy<ViewModelStoreOwner>? = null
    internal var thisViewModels: Fragment? = null

    override fun invoke(): ViewModelProvider.Factory {
        // Both fields must be set first, ownerDelegate always and thisViewModels when the owner
        // lacks a default factory, or the !! throws.
        val owner = ownerDelegate!!.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        // Prefer the owner's default factory, else the fragment's own
        return factory?.defaultViewModelProviderFactory
            ?: thisViewModels!!.defaultViewModelProviderFactory
    }
}
