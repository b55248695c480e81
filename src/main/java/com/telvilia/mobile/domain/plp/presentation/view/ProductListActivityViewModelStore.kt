/*
 * Supplies the hosting activity's ViewModelStore, so ViewModels kept there outlive the fragment
 * and are scoped to the activity.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ProductListActivityViewModelStore(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
