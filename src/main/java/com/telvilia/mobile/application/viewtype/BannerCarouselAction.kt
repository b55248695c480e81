/*
 * Plugs the banner carousel into the list's view-type system by supplying the item delegate, the
 * holder and the row view for rows of SubViewType.BANNER_CAROUSEL. The list obtains the delegate
 * and holder from here. createView decides by container type whether a carousel view exists at
 * all. The holder later receives that view in bindView and forwards each entity to it.
 */
package com.telvilia.mobile.application.viewtype

import android.content.Context
import android.view.View

import com.telvilia.mobile.application.viewtype.item.BannerCarouselView
import com.telvilia.mobile.application.viewtype.item.BannerCarouselViewHolder
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.widget.SubViewType
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener.ClickListener
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener.LongClickListener
import com.telvilia.mobile.commonui.widget.list.item.BannerCarouselItemDelegate
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager.ContainerType
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager.ViewTypeAction

class BannerCarouselAction : ViewTypeAction {

    /**
     * Each call builds a new delegate instead of reusing one.
     */
    override fun getDelegate(): ListItemDelegate {
        return createItemDelegate()
    }

    override fun createViewHolder(): ViewHolder {
        return createBannerCarouselViewHolder()
    }

    override fun createView(containerType: ContainerType, context: Context): View? {
        return when (containerType) {
            // Only these two container types get a carousel view; every other container gets null.
            ContainerType.COUPANG_LIST, ContainerType.SEARCH_LIST -> {
                BannerCarouselView(context)
            }

            else -> null
        }
    }

    override fun bindInnerListeners(
        view: View?,
        clickLister: ClickListener?,
        longClickListener: LongClickListener?,
        itemList: List<ListItemEntity>,
        position: Int,
    ) {

    }

    /**
     * The delegate and the holder are both built with BANNER_CAROUSEL, so they describe the same
     * sub view type.
     */
    fun createItemDelegate(): BannerCarouselItemDelegate = BannerCarouselItemDelegate(SubViewType.BANNER_CAROUSEL)

    fun createBannerCarouselViewHolder(): BannerCarouselViewHolder = BannerCarouselViewHolder(SubViewType.BANNER_CAROUSEL)
}
