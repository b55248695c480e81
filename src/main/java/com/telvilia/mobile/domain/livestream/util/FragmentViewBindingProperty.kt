package com.telvilia.mobile.domain.livestream.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * Open so that a subclass can choose another lifecycle owner, as the dialog variant does.
 */
open class FragmentViewBindingProperty<F: Fragment, V: ViewBinding>(
    viewBinder: (F) -> V
) : LifecycleViewBindingProperty<F, V>(viewBinder) {

    /**
     * view 가 없을 때 viewLifecycleOwner 는 IllegalStateException 을 던지므로 fragment 자체를 사용
     */
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner {
        return try {
            thisRef.viewLifecycleOwner
        } catch (e: IllegalStateException) {
            thisRef
        }
    }
}
