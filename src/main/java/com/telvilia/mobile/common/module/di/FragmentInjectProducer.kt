/*
 * Resolves the wrapped fragment's container on each call, throwing RuntimeException when the
 * fragment does not implement HasScopedModuleContainer.
 */
package com.telvilia.mobile.common.module.di

import androidx.fragment.app.Fragment

class FragmentInjectProducer(private val fragment: Fragment): () -> HasScopedModuleContainer {

    override fun invoke(): HasScopedModuleContainer {
        return fragment.requireModuleContainer()
    }
}
