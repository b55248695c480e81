/*
 * A dynamic view-item holder that renders a RichTextWidgetVO's data into a plain TextView through
 * bindTextView, showing the view when data is present and hiding it with GONE otherwise. It
 * reports that it can bind only when data is non-null and supplies no action or logging VO.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.RichTextWidgetVO
import com.telvilia.mobile.rds.extension.bindTextView
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

class RdsRichTextViewHolder(context: Context) : DynamicViewItemViewHolder<RichTextWidgetVO, TextView, RdsRichTextViewHolder.RichTextConfiguration>(context, RichTextWidgetVO::class.java, TextView::class.java, RichTextConfiguration::class.java) {
    override fun onBind(vo: RichTextWidgetVO?, dynamicViewItemProcessor: DynamicViewItemProcessor, configuration: RichTextConfiguration?) {
        val data = vo?.data
        // Even if onBind is reached with null data despite canBind, the view is hidden rather than
        // left showing stale text.
        if (data != null) {
            view.setVisibility(View.VISIBLE)
            view.bindTextView(data)
        } else {
            view.setVisibility(View.GONE)
        }
    }

    override fun onCreateView(context: Context): TextView {
        return TextView(context)
    }

    override fun canBind(vo: RichTextWidgetVO?, configuration: RichTextConfiguration?): Boolean {
        return vo?.data != null
    }

    override fun onGetActionVO(vo: RichTextWidgetVO?): ActionVO<*>? {
        return null
    }

    override fun onGetLoggingVO(vo: RichTextWidgetVO?): Any? {
        return null
    }

    /**
     * The configuration carries no fields of its own and passes null for both base-class
     * arguments.
     */
    class RichTextConfiguration protected constructor() : DynamicViewItemConfiguration(null, null)
}
