/*
 * Supplies the ViewModelStore of the owner held in the Lazy, reading the owner only when invoked.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ProductListOwnerViewModelStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
