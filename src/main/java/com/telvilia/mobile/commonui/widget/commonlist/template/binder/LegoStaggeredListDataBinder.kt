/*
 * Hands the binding of a staggered-list item entirely to the holder's own bind method; as an
 * object, a single binder instance is shared.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.common.dto.widget.dynamicview.StaggeredListViewItem
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoStaggeredListViewHolder

object LegoStaggeredListDataBinder : LegoDataBinder<StaggeredListViewItem, LegoStaggeredListViewHolder>() {
    override fun bindViewContent(data: StaggeredListViewItem, viewHolder: LegoStaggeredListViewHolder) {
        viewHolder.bind(data)
    }
}
