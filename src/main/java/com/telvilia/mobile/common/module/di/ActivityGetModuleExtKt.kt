/*
 * Casts an activity to HasScopedModuleContainer, or throws a RuntimeException naming the activity
 * when it does not implement it.
 */
package com.telvilia.mobile.common.module.di

import android.app.Activity

fun Activity.requireModuleContainer(): HasScopedModuleContainer {
    if (this !is HasScopedModuleContainer) {
        throw RuntimeException("Activity does not implement HasScopedModuleContainer!! $this")
    }
    return this
}
