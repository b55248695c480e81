/*
 * Supplies the ViewModelStore of the owner held in the Lazy.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MlpBaseFragmentOwnerStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
): () -> ViewModelStore {
    override fun invoke(): ViewModelStore{
        // Reading value creates the owner on the first call and reuses it afterwards.
        return{ ownerDelegate.value.viewModelStore }()
    }

}
