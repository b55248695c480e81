/*
 * Creates list view holders for option-table entries. Each holder wraps a TableOptionListView
 * built from the parent's context. Binding just passes the entry to that view's setData.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.sdp.dto.OptionTableListViewEntity

class TableOptionListVHFactory : CommonViewHolderFactory<OptionTableListViewEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<OptionTableListViewEntity> {
        return VH(TableOptionListView(parent.context))
    }

    /**
     * The holder keeps a typed reference to its view, so bindItem can call setData without a cast.
     */
    private class VH(private val optionListView: TableOptionListView) :
        CommonViewHolder<OptionTableListViewEntity>(optionListView) {

        override fun bindItem(data: OptionTableListViewEntity) {
            optionListView.setData(data)
        }
    }
}
