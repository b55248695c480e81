/*
 * Returns the host activity's ViewModelStore, so view models obtained through it outlive the
 * fragment and are shared with the activity.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProducer(private val fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.fragment.requireActivity().viewModelStore
    }
}
