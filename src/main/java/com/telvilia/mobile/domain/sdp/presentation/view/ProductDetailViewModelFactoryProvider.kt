package com.telvilia.mobile.domain.sdp.presentation.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.domain.sdp.di.module.ProductDetailEntryPoint
import dagger.hilt.android.EntryPointAccessors

// Looks up the view model factory through the Hilt entry point of the hosting activity
class ProductDetailViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> Any? {

    override fun invoke(): Any? {
        // requireActivity throws IllegalStateException while the fragment is detached, so invoke
        // only after the fragment is attached.
        val activity: FragmentActivity = fragment.requireActivity()
        return EntryPointAccessors.a(activity, ProductDetailEntryPoint::class.java)
            .getProductDetailFragmentViewModelFactory()
    }
}
