/*
 * Function object that calls the given producer on every invocation to obtain a
 * ViewModelStoreOwner.
 */
package com.telvilia.mobile.commonui.fragment.aichatbottomsheet

import androidx.lifecycle.ViewModelStoreOwner

class AIChatBottomSheetOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
