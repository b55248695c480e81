/*
 * Binds a header dynamic view item to a HeaderUnit in the LARGE style. canBind requires non-null
 * data, onBind passes that data to bindHeader, and the action and logging values come from the
 * same data object.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.HeaderDynamicViewItemVO
import com.telvilia.mobile.rds.extension.bindHeader
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.units.HeaderUnit

class DefaultHeaderViewItemHolder(context: Context) : DynamicViewItemViewHolder<HeaderDynamicViewItemVO, HeaderUnit, DefaultHeaderViewItemHolder.HeaderConfiguration>(
    context,
    HeaderDynamicViewItemVO::class.java,
    HeaderUnit::class.java,
    HeaderConfiguration::class.java
) {

    /**
     * Passes null for both base configuration arguments, and onBind never reads the configuration,
     * so a header takes no listener or other settings through it.
     */
    class HeaderConfiguration protected constructor() : DynamicViewItemConfiguration(null, null)

    override fun canBind(vo: HeaderDynamicViewItemVO?, configuration: HeaderConfiguration?): Boolean {
        return vo?.data != null
    }

    override fun onBind(vo: HeaderDynamicViewItemVO?, dynamicViewItemProcessor: DynamicViewItemProcessor, configuration: HeaderConfiguration?) {
        // The processor and configuration are ignored; only the header data reaches the view.
        bindHeader(view, vo?.data)
    }

    /**
     * The style is fixed to LARGE for every view this holder creates.
     */
    override fun onCreateView(context: Context): HeaderUnit = HeaderUnit.create(context, HeaderUnit.Style.LARGE)

    override fun onGetActionVO(vo: HeaderDynamicViewItemVO?): ActionVO<*>? = vo?.data?.action

    override fun onGetLoggingVO(vo: HeaderDynamicViewItemVO?): Any? = vo?.data?.logging
}
