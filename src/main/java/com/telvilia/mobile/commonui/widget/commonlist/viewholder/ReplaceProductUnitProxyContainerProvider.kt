/*
 * Presents a view holder as a function producing its scoped module container, calling
 * findModuleContainer again on each invoke rather than caching.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.findModuleContainer

class ReplaceProductUnitProxyContainerProvider(private val holder: RecyclerView.ViewHolder) :
    () -> HasScopedModuleContainer {
    override fun invoke(): HasScopedModuleContainer = holder.findModuleContainer()
}
