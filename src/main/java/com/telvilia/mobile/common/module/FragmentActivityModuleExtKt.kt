/*
 * Gives fragments their host activity's ActivityModuleContainer: requireActivity supplies the
 * host, and a host that does not implement HasActivityModuleContainer raises a RuntimeException.
 */
package com.telvilia.mobile.common.module

import androidx.fragment.app.Fragment

fun Fragment.activityContainer(): ActivityModuleContainer {
    return getActivityModuleOwner().moduleContainer
}

fun Fragment.getActivityModuleOwner(): HasActivityModuleContainer {
    return requireActivity().run {
        if (this !is HasActivityModuleContainer) {
            throw RuntimeException("Activity does not implement ActivityModuleStoreOwner!! ${this}")
        } else {
            this
        }
    }
}
