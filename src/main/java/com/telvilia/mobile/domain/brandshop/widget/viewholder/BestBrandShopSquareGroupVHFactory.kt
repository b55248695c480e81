/*
 * Builds view holders that show a LinkGroupEntity in a BestBrandShopHorizontalSquareItemView made
 * from the parent's context; binding hands the entity, which may be null, and the holder's view
 * event sender to the view's setData.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.brandshop.widget.BestBrandShopHorizontalSquareItemView

class BestBrandShopSquareGroupVHFactory : CommonViewHolderFactory<LinkGroupEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        val view = BestBrandShopHorizontalSquareItemView(parent.context)
        return BestBrandShopSquareGroupViewHolder(view)
    }

    private class BestBrandShopSquareGroupViewHolder(itemView: View) : CommonViewHolder<LinkGroupEntity>(itemView) {

        /**
         * The cast holds because createViewHolder is the only place this private holder is built,
         * and it always wraps a BestBrandShopHorizontalSquareItemView.
         */
        override fun onBindItem(entity: LinkGroupEntity?) {
            (itemView as BestBrandShopHorizontalSquareItemView).setData(entity, getViewEventSender())
        }
    }
}
