/*
 * Function object that finds the scoped module container for one view holder, used by
 * TrackingLoggerProvider.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.findModuleContainer

class TrackingLoggerModuleContainer(
    private val holder: RecyclerView.ViewHolder
) : () -> HasScopedModuleContainer {
    /**
     * Each call repeats the lookup from the stored holder, and nothing is cached.
     */
    override fun invoke(): HasScopedModuleContainer {
        return findModuleContainer(holder)
    }
}
