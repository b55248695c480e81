package com.telvilia.mobile.commonui.fragment.aichatbottomsheet

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the ViewModelStore of a lazily resolved owner. The owner is resolved on the first
 * invocation rather than at construction.
 */
class AIChatBottomSheetViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
