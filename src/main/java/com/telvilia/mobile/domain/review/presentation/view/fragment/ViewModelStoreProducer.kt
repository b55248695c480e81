/*
 * Gives the ViewModelStore of the lazy owner, so the owner is resolved on first invoke rather than
 * at construction.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
