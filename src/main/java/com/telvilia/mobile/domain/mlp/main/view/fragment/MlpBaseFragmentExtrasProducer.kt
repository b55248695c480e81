/*
 * Supplies CreationExtras for ViewModel creation. A non-null extrasProducer always wins. Otherwise
 * the lazily resolved owner's default extras are used when it has a default factory, and
 * CreationExtras.Empty when it does not.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class MlpBaseFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
):() -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: {
            // Reading value resolves the lazy owner only on this fallback path, never when
            // extrasProducer is set.
            ownerDelegate.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
        }()
    }

}
