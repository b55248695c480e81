/*
 * Adapts a view holder to a function returning its module container; the navigator in
 * ProductUnitTemplateVHFactory uses it, and every call repeats the lookup.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.findModuleContainer

class ListItemEntityNavigatorContainerProvider(private val holder: RecyclerView.ViewHolder) :
    () -> HasScopedModuleContainer {
    override fun invoke(): HasScopedModuleContainer = holder.findModuleContainer()
}
