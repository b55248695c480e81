/*
 * On each call, returns the container of the activity assigned beforehand, so the activity must be
 * set before invoking.
 */
package com.telvilia.mobile.common.module.di

import android.app.Activity

class ActivityInjectProducer: () ->  HasScopedModuleContainer {

    internal lateinit var activity: Activity

    override fun invoke(): HasScopedModuleContainer {
        return activity.requireModuleContainer()
    }
}
