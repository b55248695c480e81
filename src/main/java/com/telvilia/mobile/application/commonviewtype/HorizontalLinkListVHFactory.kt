/*
 * Builds view holders whose only job is to pass each bound CommonListEntity, along with the
 * holder's view event sender, to a fresh HorizontalLinkGeneralSectionView.
 */
package com.telvilia.mobile.application.commonviewtype

import android.view.ViewGroup

import com.telvilia.mobile.application.viewtype.item.HorizontalLinkGeneralSectionView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class HorizontalLinkListVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(HorizontalLinkGeneralSectionView(parent.context))
    }

    private class VH(private val linkSectionView: HorizontalLinkGeneralSectionView) : CommonViewHolder<CommonListEntity>(linkSectionView) {
        /**
         * Rendering and logging are left to the section view: every item, null included, goes to
         * setData, and the current event sender is passed on again at each bind.
         */
        override fun onBindItem(item: CommonListEntity?) {
            linkSectionView.setData(item)
            linkSectionView.setViewEventSender(getViewEventSender())
        }
    }

}
