/*
 * Binds a flexbox dynamic view item to a FlexboxLayout. The base holder gets the VO, view and
 * configuration classes. canBind admits only items whose data has at least one child, and onBind
 * applies that data to the layout built by onCreateView. onBind hands two alternative blocks to
 * the feature control service under one key: the first forwards the configuration's listeners and
 * service provider, and the second forwards only the data and the processor. Action and logging
 * values are read from the item's data.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.FlexBoxDynamicViewItemVO
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.LayoutItemConfiguration
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_FEATURE_CONTROL
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsFeatureControlService
import com.google.android.flexbox.FlexboxLayout

/**
 * Because the class is open, subclasses can override any of the binding steps; the three class
 * arguments follow the order of the generic parameters.
 */
open class DefaultFlexboxItemHolder(context: Context) :
    DynamicViewItemViewHolder<FlexBoxDynamicViewItemVO, FlexboxLayout, DefaultFlexboxItemHolder.FlexboxConfiguration>(
        context,
        FlexBoxDynamicViewItemVO::class.java,
        FlexboxLayout::class.java,
        FlexboxConfiguration::class.java
    ) {
    /**
     * Adds nothing to LayoutItemConfiguration, so createConfiguration returns an instance carrying
     * only the inherited defaults.
     */
    class FlexboxConfiguration : LayoutItemConfiguration()

    override fun canBind(vo: FlexBoxDynamicViewItemVO?, configuration: FlexboxConfiguration?): Boolean {
        /**
         * A null VO, null data, null children or an empty children list all give false.
         */
        return !vo?.data?.children.isNullOrEmpty()
    }

    override fun onBind(
        vo: FlexBoxDynamicViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: FlexboxConfiguration?
    ) {
        // Captured once so that both blocks read this holder's view.
        val holder = this
        (RdsExtensionServiceProvider.getInstance().get(RDS_SERVICE_FEATURE_CONTROL) as RdsFeatureControlService).run(
            "RDS-5128-FLEXBOX_PASS_EXTENSION_PROVIDER_INSIDE",
            {
                // This block passes the configuration fields through; any field left null in the
                // configuration is passed as null. applyDataModel has no enabled, dimmed or
                // clickable option, so those configuration fields do not reach the layout.
                val flexBoxLayout = holder.view
                val data = vo?.data
                // Falls back to the global provider when there is no configuration or when its
                // provider is null.
                val serviceProvider = configuration?.serviceProvider ?: RdsExtensionServiceProvider.getInstance()

                flexBoxLayout.applyDataModel(
                    data,
                    onClickListener = configuration?.clickListener,
                    processor = dynamicViewItemProcessor,
                    extensionServiceProvider = serviceProvider,
                    richTextItemClickListener = configuration?.richTextItemClickListener,
                )
            },
            {
                val flexBoxLayout = holder.view
                val data = vo?.data

                // Only data and processor are passed here; every other applyDataModel parameter
                // keeps its default, so no click listener or rich text listener is set.
                flexBoxLayout.applyDataModel(data, processor = dynamicViewItemProcessor)
            }
        )
    }

    override fun onCreateView(context: Context): FlexboxLayout = FlexboxLayout(context)

    /**
     * Null when the VO, its data or the action is null; the same null chain applies to the logging
     * value below.
     */
    override fun onGetActionVO(vo: FlexBoxDynamicViewItemVO?): ActionVO<*>? = vo?.data?.action

    override fun onGetLoggingVO(vo: FlexBoxDynamicViewItemVO?): Any? = vo?.data?.logging

    companion object {
        fun createConfiguration(): FlexboxConfiguration {
            return FlexboxConfiguration()
        }
    }
}
