/*
 * Binds a dynamic view item that holds animation data to a CustomNativeAnimationView within the
 * dynamic-view-item holder framework. The base class receives the item, view and configuration
 * classes, and this holder creates the view. Binding is gated on the item's data being present,
 * and that data is then pushed into the view. Action and logging lookups read the same data and
 * yield null when either the item or its data is missing.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.widget.dynamicview.CustomNativeAnimationDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.animation.CustomNativeAnimationView
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

class CustomNativeAnimationViewHolder(context: Context)
    : DynamicViewItemViewHolder<CustomNativeAnimationDynamicViewItemVO, CustomNativeAnimationView, CustomNativeAnimationViewHolder.CustomNativeAnimationConfiguration>(
    context,
    CustomNativeAnimationDynamicViewItemVO::class.java,
    CustomNativeAnimationView::class.java,
    CustomNativeAnimationConfiguration::class.java) {

    override fun onCreateView(context: Context): CustomNativeAnimationView {
        return CustomNativeAnimationView(context)
    }

    override fun onBind(
        vo: CustomNativeAnimationDynamicViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: CustomNativeAnimationConfiguration?) {
        // A null item or null data sets nothing on the view.
        vo?.data?.let {
            view.setDataModel(it)
        }
    }

    override fun canBind(vo: CustomNativeAnimationDynamicViewItemVO?, configuration: CustomNativeAnimationConfiguration?): Boolean {
        // The item type alone is not enough; binding needs the data field to be non-null.
        return vo?.data != null
    }

    override fun onGetActionVO(vo: CustomNativeAnimationDynamicViewItemVO?): ActionVO<*>? {
        return vo?.data?.action
    }

    override fun onGetLoggingVO(vo: CustomNativeAnimationDynamicViewItemVO?): Any? {
        return vo?.data?.logging
    }

    /**
     * Abstract and empty, with null for both base constructor arguments, so here it serves as the
     * configuration type argument and class token.
     */
    abstract class CustomNativeAnimationConfiguration : DynamicViewItemConfiguration(null, null)
}
