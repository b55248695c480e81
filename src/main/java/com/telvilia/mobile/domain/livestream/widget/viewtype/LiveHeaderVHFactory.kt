/*
 * Supplies the common list with LIVE header rows: createViewHolder builds a LiveHeaderView from
 * the parent's context, and the nested VH hands every bound LiveHeaderEntity, null included,
 * unchanged to that view's setData.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.LiveHeaderEntity
import com.telvilia.mobile.domain.livestream.widget.view.LiveHeaderView

/**
 * @contract LIVE Header 가변 목록용 ViewHolder 팩토리
 */
class LiveHeaderVHFactory : CommonViewHolderFactory<LiveHeaderEntity> {

    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(LiveHeaderView(parent.context))
    }

    /**
     * The header view is kept as a typed field so bindItem can reach setData directly.
     */
    class VH(private val headerView: LiveHeaderView) : CommonViewHolder<LiveHeaderEntity>(headerView) {
        override fun bindItem(entity: LiveHeaderEntity?) {
            headerView.setData(entity)
        }
    }
}
