/*
 * Function object that, on each call, asks createLazy for an
 * MlpCarouselScrollPositionUIController, which is the type the paging scroll listener saves
 * positions through. It passes a container provider bound to the same holder.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.domain.mlp.scopedmodule.MlpCarouselScrollPositionUIController

class ScrollControllerLazyProvider(private val holder: RecyclerView.ViewHolder) :
    () -> Lazy<MlpCarouselScrollPositionUIController?> {
    override fun invoke(): Lazy<MlpCarouselScrollPositionUIController?> =
        holder.createLazy(
            kClass = MlpCarouselScrollPositionUIController::class,
            container = ScrollControllerContainerProvider(holder)
        )
}
