/*
 * Connects the image-header-content widget VO to the dynamic item framework. The VO, view and
 * configuration classes go to the base holder, which builds the view through onCreateView. On
 * bind, the VO's data goes to RdsImageHeaderContentView.render. The holder reports no action and
 * no logging object. canBind accepts only VOs whose data is present.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.RdsImageHeaderContentWidgetVO
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

class RdsImageHeaderContentViewHolder(context: Context) : DynamicViewItemViewHolder<RdsImageHeaderContentWidgetVO, RdsImageHeaderContentView, RdsImageHeaderContentViewHolder.ImageHeaderContentConfiguration>(
    context,
    RdsImageHeaderContentWidgetVO::class.java,
    RdsImageHeaderContentView::class.java,
    ImageHeaderContentConfiguration::class.java
) {
    override fun onCreateView(context: Context): RdsImageHeaderContentView {
        return RdsImageHeaderContentView(context)
    }

    override fun onGetActionVO(vo: RdsImageHeaderContentWidgetVO?): ActionVO<*>? = null

    override fun onGetLoggingVO(vo: RdsImageHeaderContentWidgetVO?): Any? = null

    override fun onBind(
        vo: RdsImageHeaderContentWidgetVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: ImageHeaderContentConfiguration?
    ) {
        // Since canBind demands non-null data, render normally receives a VO; if it gets null
        // anyway, the view hides itself.
        view.render(vo?.data)
    }

    override fun canBind(vo: RdsImageHeaderContentWidgetVO?, configuration: ImageHeaderContentConfiguration?): Boolean {
        return vo?.data != null
    }

    /**
     * Carries no settings of its own and passes null to both base parameters; the protected
     * constructor limits who can create it.
     */
    class ImageHeaderContentConfiguration protected constructor() : DynamicViewItemConfiguration(null, null)
}
