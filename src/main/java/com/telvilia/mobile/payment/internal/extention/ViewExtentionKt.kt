/*
 * Runs a callback for a Fragment, either directly or posted to its activity's UI thread. The
 * posted version runs only while the fragment is added and the activity isn't finishing.
 */
package com.telvilia.mobile.payment.internal.extention

import androidx.fragment.app.Fragment

internal fun Fragment.invokeOnFragment(action: () -> Unit, runsOnUiThread: Boolean) {
    if (runsOnUiThread) {
        activity?.runOnUiThread {
            invokeIfActive(this, action)
        }
    } else {
        action()
    }
}

private fun invokeIfActive(fragment: Fragment, action: () -> Unit) {
    if (fragment.isFragmentActive()) {
        action()
    }
}

internal fun Fragment.isFragmentActive() : Boolean {
    activity?.run {
        return !isFinishing && isAdded
    }
    return false
}
