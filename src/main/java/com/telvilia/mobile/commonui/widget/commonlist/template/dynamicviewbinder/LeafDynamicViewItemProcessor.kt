/*
 * Renders a dynamic view item into the inner view holder of a LeafHolder. renderLeafItem works in
 * a fixed order: the prepareHolder hook, then an optional configuration from configFactory, then a
 * style reset for holders that support it, then bind with this processor and that configuration.
 * Subclasses customise rendering by overriding prepareHolder and by assigning configFactory.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.mobile.commonui.rds.dynamicview.DynamicViewItemProcessorImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LeafHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.HolderWithStyleReset
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

open class LeafDynamicViewItemProcessor : DynamicViewItemProcessorImpl() {

    /**
     * When null, items are bound without configuration. LeafDataBinder reads this same property
     * when its processor is a ProductUnitDynamicViewItemProcessor.
     */
    var configFactory: ((DynamicViewItemVO<*>) -> DynamicViewItemConfiguration?)? =
        null

    open fun renderLeafItem(
        currentLeafHolder: LeafHolder,
        dataModel: DynamicViewItemVO<*>,
        extensionServiceProvider: RdsExtensionServiceProvider
    ) {
        currentLeafHolder.getViewHolder()?.also {
            prepareHolder(it)
        }
        val config: DynamicViewItemConfiguration? = configFactory?.invoke(dataModel)
        currentLeafHolder.getViewHolder()?.also {
            (it as? HolderWithStyleReset)?.resetStyle()
            it.bind(dataModel, this, config)
        }

    }

    /**
     * Empty by default. It runs before the configuration is built, and only when an inner view
     * holder exists.
     */
    open fun prepareHolder(dynamicViewItemViewHolder: DynamicViewItemViewHolder<*, *, *>) {

    }
}
