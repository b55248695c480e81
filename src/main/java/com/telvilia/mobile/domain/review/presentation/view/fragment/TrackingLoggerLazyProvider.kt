/*
 * Builds a lazy TrackingLogger via createLazy, passing a ModuleContainerProvider for the same
 * fragment so the logger comes from that fragment's module container.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger

internal class TrackingLoggerLazyProvider(
    private val fragment: Fragment
) : () -> Lazy<TrackingLogger> {
    override fun invoke(): Lazy<TrackingLogger> =
        fragment.createLazy(TrackingLogger::class, moduleContainer = ModuleContainerProvider(fragment))
}
