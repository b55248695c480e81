/*
 * Function object that, on each call, asks createLazy for a CommonListEntityNavigator and passes a
 * container provider bound to the same holder, which supplies the scoped module container.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator

class NavigatorLazyProvider(private val holder: RecyclerView.ViewHolder) :
    () -> Lazy<CommonListEntityNavigator?> {
    override fun invoke(): Lazy<CommonListEntityNavigator?> =
        holder.createLazy(
            kClass = CommonListEntityNavigator::class,
            container = NavigatorContainerProvider(holder)
        )
}
