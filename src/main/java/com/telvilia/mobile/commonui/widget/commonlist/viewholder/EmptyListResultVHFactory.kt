/*
 * Creates view holders that draw EmptyListResultEntity items with an EmptyListResultView. Each
 * holder keeps its view and forwards every bind to bindData, including a null item. The nested VH
 * is not inner, so it holds no reference to the factory.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.EmptyListResultEntity
import com.telvilia.mobile.commonui.widget.list.item.EmptyListResultView

class EmptyListResultVHFactory : CommonViewHolderFactory<EmptyListResultEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<EmptyListResultEntity> {
        val view = EmptyListResultView(parent.context)
        return VH(view)
    }

    class VH(
        private val view: EmptyListResultView
    ) : CommonViewHolder<EmptyListResultEntity>(view) {

        override fun bind(item: EmptyListResultEntity?) {
            view.bindData(item)
        }
    }
}
