/*
 * Function object that, on each call, asks createLazy for a UIControllerProvider and passes a
 * container provider bound to the same holder, which supplies the scoped module container.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider

class UiControllerLazyProvider(private val holder: RecyclerView.ViewHolder) :
    () -> Lazy<UIControllerProvider?> {
    override fun invoke(): Lazy<UIControllerProvider?> =
        holder.createLazy(
            kClass = UIControllerProvider::class,
            container = UiControllerContainerProvider(holder)
        )
}
