/*
 * Builds and binds the title row that separates sections of the ad landing list. createViewHolder
 * inflates the layout without attaching it, and VH caches the title TextView. bindItem may resize
 * the whole row and then sets the title text.
 */
package com.telvilia.mobile.domain.advertising.adlanding.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.SectionTitleEntity
import com.telvilia.mobile.foundation.util.view.Dp

class AdSectionTitleVHFactory : CommonViewHolderFactory<SectionTitleEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<SectionTitleEntity> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.advertising_view_item_ad_section_title, parent, false)
        return VH(view)
    }

    private class VH(itemView: View) : CommonViewHolder<SectionTitleEntity>(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.title)

        override fun bindItem(item: SectionTitleEntity?) {
            if(item == null) {
                return
            }

            // Only a positive styleVO height resizes the row, after converting it from dp to
            // pixels for this context. Zero or a negative value keeps the current height, and
            // since nothing resets it, a recycled row keeps a height set by an earlier item.
            if (item.styleVO.height > 0) {
                WidgetUtil.setViewHeight(
                        itemView,
                        Dp.toPx(
                                item.styleVO.height,
                                itemView.context
                        )
                )
            }
            titleView.text = item.title
        }
    }
}
