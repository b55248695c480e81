/*
 * Gives one view holder a lazy handle to TrackingLogger, resolved through that holder's scoped
 * module container.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger

class TrackingLoggerProvider(
    private val holder: RecyclerView.ViewHolder
) : () -> Lazy<TrackingLogger> {
    /**
     * Passes a container function rather than a container, so the lookup runs only when lazyInject
     * calls it.
     */
    override fun invoke(): Lazy<TrackingLogger> {
        return holder.lazyInject(
            TrackingLogger::class,
            moduleContainerProvider = TrackingLoggerModuleContainer(holder)
        )
    }
}
