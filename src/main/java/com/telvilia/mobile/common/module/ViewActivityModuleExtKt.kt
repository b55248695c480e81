/*
 * Finds the activity behind a view and returns its ActivityModuleContainer, failing loudly when
 * that activity does not implement HasActivityModuleContainer.
 */
package com.telvilia.mobile.common.module

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

fun View.findActivity(): Activity? {
    var context = this.context
    // Unwraps ContextWrapper layers through baseContext until an Activity appears; a context that
    // is not a wrapper ends the search with null.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun View.getActivityContainer(): ActivityModuleContainer {
    return getActivityModuleOwner().moduleContainer
}

fun View.getActivityModuleOwner(): HasActivityModuleContainer {
    return findActivity().run {
            // A null from findActivity also fails this check, so a view with no activity context
            // throws here too.
            if (this !is HasActivityModuleContainer) {
                throw RuntimeException("Activity does not implement ActivityModuleStoreOwner!! ${this}")
            } else {
                this
            }
        }
}
