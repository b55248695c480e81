/*
 * Returns the host activity's ViewModelStore, so view models kept in it live as long as the
 * activity rather than this fragment.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val viewModelStore: ViewModelStore = fragment.requireActivity().viewModelStore
        return viewModelStore
    }
}
