/*
 * Builds fragment-hash context tags and finds a view's lifecycle owner.
 */
package com.telvilia.mobile.domain.sdp.redesign.utility

import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

fun Fragment.getFragmentTag() = "fragment:" + this.hashCode()

internal fun getContextTag(obj: Any): String? {
    return when (obj) {
        is Fragment -> obj.getFragmentTag()
        is View -> obj.findFragment()?.getFragmentTag()
        else -> null
    }
}

fun View.findLifecycleOwner(): LifecycleOwner? {
    // Checks only the context and one baseContext level; deeper wrappers yield null.
    return when (val context = this.context) {
        is LifecycleOwner -> context
        is ContextWrapper -> context.baseContext as? LifecycleOwner
        else -> null
    }
}
