/*
 * Ties the view binding's lifetime to the host activity, which serves as its own lifecycle owner.
 */
package com.telvilia.mobile.domain.livestream.util

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class ActivityViewBindingProperty<A: ComponentActivity, V: ViewBinding>(
    viewBinder: (A) -> V
) : LifecycleViewBindingProperty<A, V>(viewBinder) {

    override fun getLifecycleOwner(thisRef: A): LifecycleOwner = thisRef
}
