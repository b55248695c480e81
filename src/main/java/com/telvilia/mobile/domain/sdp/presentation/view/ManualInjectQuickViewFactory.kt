/*
 * Builds the quick-view view-model factory on demand by fetching a ProductDetailEntryPoint from
 * the fragment's host activity.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import androidx.fragment.app.Fragment
import com.telvilia.mobile.domain.sdp.di.module.ProductDetailEntryPoint
import dagger.hilt.android.EntryPointAccessors

class ManualInjectQuickViewFactory(private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must only run while it is attached.
        val ep = EntryPointAccessors.a(fragment.requireActivity(), ProductDetailEntryPoint::class.java)
        return ep.getQuickViewViewModelFactory()
    }
}
