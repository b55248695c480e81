/*
 * Function object that looks up the scoped module container for the given view on each call; the
 * result may be null.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.view.View
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.findModuleContainer

class ChameleonViewContainerProvider(private val view: View) : () -> HasScopedModuleContainer? {
    override fun invoke(): HasScopedModuleContainer? =
        view.findModuleContainer()
}
