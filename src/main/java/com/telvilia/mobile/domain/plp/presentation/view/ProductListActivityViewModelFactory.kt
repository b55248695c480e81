/*
 * Supplies the ViewModel factory of the fragment's hosting activity each time it is invoked.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ProductListActivityViewModelFactory(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    /**
     * requireActivity throws if the fragment is not attached to an activity when this is called.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
