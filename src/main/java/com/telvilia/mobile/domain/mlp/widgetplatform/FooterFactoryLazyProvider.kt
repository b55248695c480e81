/*
 * Function object that, on each call, asks createLazy for a ChameleonFooterFactory and passes a
 * container provider bound to the same holder, which supplies the scoped module container.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.domain.mlp.interfaces.widget.ChameleonFooterFactory

class FooterFactoryLazyProvider(private val holder: RecyclerView.ViewHolder) :
    () -> Lazy<ChameleonFooterFactory?> {
    override fun invoke(): Lazy<ChameleonFooterFactory?> =
        holder.createLazy(
            kClass = ChameleonFooterFactory::class,
            container = FooterFactoryContainerProvider(holder)
        )
}
