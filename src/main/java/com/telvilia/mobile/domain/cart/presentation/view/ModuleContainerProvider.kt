/*
 * Function that looks up the scoped module container for the given fragment through
 * requireModuleContainer each time it is invoked.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import androidx.fragment.app.Fragment

import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.requireModuleContainer

class ModuleContainerProvider(private val fragment: Fragment): Function0<HasScopedModuleContainer> {
    override fun invoke() = fragment.requireModuleContainer()
}
