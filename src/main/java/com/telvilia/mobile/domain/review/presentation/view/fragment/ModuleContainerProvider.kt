/*
 * Adapts a fragment into a function that looks up its scoped module container through
 * requireModuleContainer each time it is invoked, with no caching here.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.requireModuleContainer

internal class ModuleContainerProvider(
    private val fragment: Fragment
) : () -> HasScopedModuleContainer {
    override fun invoke(): HasScopedModuleContainer = fragment.requireModuleContainer()
}
