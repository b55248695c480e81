/*
 * Returns view.findModuleContainer() for the wrapped View anew on every invocation. It caches
 * nothing and serves as a () -> HasScopedModuleContainer.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton

import android.view.View
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.findModuleContainer

class ModuleContainerProvider(private val view: View) : () -> HasScopedModuleContainer {
    override fun invoke(): HasScopedModuleContainer {
        return view.findModuleContainer()
    }
}
