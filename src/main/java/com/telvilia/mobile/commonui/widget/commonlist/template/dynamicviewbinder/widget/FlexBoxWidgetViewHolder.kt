/*
 * Shows a flexbox widget by handing its data model to the FlexboxLayout binding extension, and
 * hides the view when there is no data. canBind accepts only a model with non-null data. Logging
 * data is extracted from the widget model, and no action is provided.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.FlexBoxWidgetVO
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.extractLogging
import com.google.android.flexbox.FlexboxLayout

/**
 * FlexBoxWidgetViewHolder
 *
 * 플렉스박스 위젯을 관리하는 ViewHolder입니다.
 */
class FlexBoxWidgetViewHolder(context: Context) : DynamicViewItemViewHolder<FlexBoxWidgetVO,
    FlexboxLayout, FlexBoxWidgetViewHolder.FlexBoxConfiguration>(
    context, FlexBoxWidgetVO::class.java, FlexboxLayout::class.java, FlexBoxConfiguration::class.java
) {

    /**
     * Carries no settings; both base arguments are null.
     */
    class FlexBoxConfiguration protected constructor() : DynamicViewItemConfiguration(null, null)

    override fun onBind(
        vo: FlexBoxWidgetVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: FlexBoxConfiguration?) {
        val flexBoxData = vo?.data
        /**
         * Visibility is set on both branches, so a view hidden by an earlier bind with no data is
         * shown again when data arrives.
         */
        if (flexBoxData == null) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.bindDataModel(flexBoxData)
        }
    }

    override fun canBind(vo: FlexBoxWidgetVO?, configuration: FlexBoxConfiguration?): Boolean {
        return vo?.data != null
    }

    override fun onCreateView(context: Context): FlexboxLayout {
        return FlexboxLayout(context)
    }

    override fun onGetActionVO(widgetVo: FlexBoxWidgetVO?): ActionVO<*>? {
        return null
    }

    override fun onGetLoggingVO(widgetVo: FlexBoxWidgetVO?): Any? {
        // Returns null when the widget model is null.
        return widgetVo?.extractLogging()
    }
}
