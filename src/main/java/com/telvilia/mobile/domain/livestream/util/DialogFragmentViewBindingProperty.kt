/*
 * Chooses the lifecycle owner for a dialog fragment's binding: the fragment itself while it shows
 * as a dialog, otherwise the view lifecycle owner rule of FragmentViewBindingProperty.
 */
package com.telvilia.mobile.domain.livestream.util

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class DialogFragmentViewBindingProperty<F: DialogFragment, V: ViewBinding>(
    viewBinder: (F) -> V
) : FragmentViewBindingProperty<F, V>(viewBinder) {

    override fun getLifecycleOwner(thisRef: F): LifecycleOwner {
        if (thisRef.showsDialog) {
            return thisRef
        }
        return super.getLifecycleOwner(thisRef)
    }
}
