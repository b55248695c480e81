/*
 * Returns the container found from the view assigned beforehand, searching again on each call.
 */
package com.telvilia.mobile.common.module.di

import android.view.View

class ViewInjectProducer: () -> HasScopedModuleContainer {

    internal lateinit var view: View

    override fun invoke(): HasScopedModuleContainer {
        return view.findModuleContainer()
    }
}
