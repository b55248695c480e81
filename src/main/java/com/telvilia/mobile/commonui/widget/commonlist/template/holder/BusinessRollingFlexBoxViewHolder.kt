/*
 * Binds a dynamic-view item VO to a BusinessRollingFlexBoxView through the
 * DynamicViewItemViewHolder base, which is given class tokens for the VO, view and configuration
 * types. Everything used here comes from the VO's data field. Binding is allowed only when data is
 * non-null, and onBind() passes it to view.bind(). The action and logging objects are also read
 * from data.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessRollingFlexBoxViewItemVO
import com.telvilia.mobile.commonui.widget.BusinessRollingFlexBoxView
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

class BusinessRollingFlexBoxViewHolder(context: Context) :
    DynamicViewItemViewHolder<
        BusinessRollingFlexBoxViewItemVO,
        BusinessRollingFlexBoxView,
        BusinessRollingFlexBoxViewHolder.BusinessRollingImageViewConfiguration
    >(
        context,
        BusinessRollingFlexBoxViewItemVO::class.java,
        BusinessRollingFlexBoxView::class.java,
        BusinessRollingImageViewConfiguration::class.java
    ) {

    // Abstract, with a protected constructor and null base arguments, so it serves only as the
    // configuration type; neither canBind() nor onBind() reads it.
    abstract class BusinessRollingImageViewConfiguration protected constructor() :
        DynamicViewItemConfiguration(null, null)

    override fun onCreateView(context: Context): BusinessRollingFlexBoxView =
        BusinessRollingFlexBoxView(context)

    override fun onGetActionVO(vo: BusinessRollingFlexBoxViewItemVO?): ActionVO<*>? =
        vo?.data?.action

    override fun onGetLoggingVO(vo: BusinessRollingFlexBoxViewItemVO?): Any? =
        vo?.data?.logging

    override fun canBind(
        vo: BusinessRollingFlexBoxViewItemVO?,
        configuration: BusinessRollingImageViewConfiguration?
    ): Boolean = vo?.data != null

    override fun onBind(
        vo: BusinessRollingFlexBoxViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: BusinessRollingImageViewConfiguration?
    ) {
        // Returns without touching the view when data is null, matching the canBind() check.
        val rollingFlexBoxVO = vo?.data ?: return
        view.bind(rollingFlexBoxVO)
    }
}
