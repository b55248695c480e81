/*
 * Picks the ViewModelProvider.Factory to use: the lazily resolved owner's default factory when the
 * owner has one, else the fragment's own default factory.
 */
package com.telvilia.mobile.commonui.fragment.aichatbottomsheet

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class AIChatViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the owner Lazy on each invoke, and the Lazy caches the owner after
        // the first read.
        return ownerDelegate.value.let { owner ->
            when (owner) {
                is HasDefaultViewModelProviderFactory -> {
                    owner.defaultViewModelProviderFactory
                }

                else -> {
                    fragment.defaultViewModelProviderFactory
                }
            }
        }
    }
}
