/*
 * Function object that looks up the scoped module container for the given view holder on each
 * call; the result may be null.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.findModuleContainer

class NavigatorContainerProvider(private val holder: RecyclerView.ViewHolder) :
    () -> HasScopedModuleContainer? {
    override fun invoke(): HasScopedModuleContainer? =
        holder.findModuleContainer()
}
