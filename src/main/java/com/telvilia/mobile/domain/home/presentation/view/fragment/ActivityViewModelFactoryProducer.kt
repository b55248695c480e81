/*
 * Returns the host activity's default view model factory, read fresh on each invoke;
 * requireActivity throws if the fragment is not yet attached.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
