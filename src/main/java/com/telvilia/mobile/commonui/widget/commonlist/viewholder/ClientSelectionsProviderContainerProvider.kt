/*
 * Exposes a view holder as a no-argument function that returns holder.findModuleContainer(),
 * computed anew on every call instead of being cached here.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.findModuleContainer

class ClientSelectionsProviderContainerProvider(private val holder: RecyclerView.ViewHolder) :
    () -> HasScopedModuleContainer {
    override fun invoke(): HasScopedModuleContainer = holder.findModuleContainer()
}
