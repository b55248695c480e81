/*
 * Resolves the lazy owner on invoke, so the owner is created on first use, and returns that
 * owner's ViewModelStore.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
