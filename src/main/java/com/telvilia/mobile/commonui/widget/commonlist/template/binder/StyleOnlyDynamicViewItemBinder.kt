/*
 * Applies only the item's style to the bound view, with no logging or action handling, as one
 * shared stateless object.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.commonui.template.Binder
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.DefaultDynamicViewItemVO

object StyleOnlyDynamicViewItemBinder : Binder<DefaultDynamicViewItemVO> {

    override fun bind(data: DefaultDynamicViewItemVO, viewHolder: ViewHolder<*>) {
        viewHolder.view.applyDynamicViewStyle(data.style)
    }
}
