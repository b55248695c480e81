/*
 * Turns a view holder into a function that yields its scoped module container; each invoke repeats
 * the findModuleContainer lookup, and nothing is stored.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.findModuleContainer

class InjectedImageLoadRequesterProxyContainerProvider(private val holder: RecyclerView.ViewHolder) :
    () -> HasScopedModuleContainer {
    override fun invoke(): HasScopedModuleContainer = holder.findModuleContainer()
}
