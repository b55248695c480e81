/*
 * Connects the image-header widget VO to the dynamic item framework and renders its data through
 * RdsImageHeaderView. Unlike the content holder, it reports the data's action and logging through
 * onGetActionVO and onGetLoggingVO. The view also binds that action and logging for clicks in
 * render. canBind requires non-null data.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.RdsImageHeaderWidgetVO
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

class RdsImageHeaderViewHolder(context: Context) : DynamicViewItemViewHolder<RdsImageHeaderWidgetVO, RdsImageHeaderView, RdsImageHeaderViewHolder.ImageHeaderConfiguration>(
    context,
    RdsImageHeaderWidgetVO::class.java,
    RdsImageHeaderView::class.java,
    ImageHeaderConfiguration::class.java
) {
    override fun onCreateView(context: Context): RdsImageHeaderView {
        return RdsImageHeaderView(context)
    }

    override fun onGetActionVO(vo: RdsImageHeaderWidgetVO?): ActionVO<*>? {
        // Yields null when either the VO or its data is absent, and the same holds for the logging
        // lookup below.
        return vo?.data?.action
    }

    override fun onGetLoggingVO(vo: RdsImageHeaderWidgetVO?): Any? {
        return vo?.data?.logging
    }

    override fun canBind(vo: RdsImageHeaderWidgetVO?, configuration: ImageHeaderConfiguration?): Boolean {
        return (vo?.data != null)
    }

    override fun onBind(
        vo: RdsImageHeaderWidgetVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: ImageHeaderConfiguration?
    ) {
        view.render(vo?.data)
    }

    /**
     * Holds no settings and passes null to both base parameters.
     */
    class ImageHeaderConfiguration protected constructor() : DynamicViewItemConfiguration(null, null)
}
