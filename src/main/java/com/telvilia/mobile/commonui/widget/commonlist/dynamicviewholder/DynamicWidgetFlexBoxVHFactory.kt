/*
 * Creates holders that lay out a FlexBoxWidgetEntity's data model inside a FlexboxLayout built in
 * code, and hide the item when there is no model.
 */
package com.telvilia.mobile.commonui.widget.commonlist.dynamicviewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.legowidget.FlexBoxWidgetEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.google.android.flexbox.FlexboxLayout

class DynamicWidgetFlexBoxVHFactory :
    CommonViewHolderFactory<FlexBoxWidgetEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<FlexBoxWidgetEntity> {
        // The layout gets only the parent's context; it is not added to the parent and gets no
        // layout params here.
        return VH(FlexboxLayout(parent.context))
    }

    class VH(flexBoxLayout: FlexboxLayout) :
        CommonViewHolder<FlexBoxWidgetEntity>(flexBoxLayout) {

        override fun bindItem(entity: FlexBoxWidgetEntity?) {
            val model = entity?.data
            // A null entity or null data sets the view to GONE. A model sets it back to VISIBLE
            // before it is applied, so a holder hidden on an earlier bind shows again.
            if (model != null) {
                (itemView as FlexboxLayout).apply {
                    visibility = View.VISIBLE
                }.applyDataModel(data = model)
            } else {
                itemView.visibility = View.GONE
            }
        }
    }
}
