/*
 * Builds a vertical list of promotion banners. bindView clears the old rows, logs the entity, and
 * adds one VfpBannerItemView for each non-null entry of promotionList, in list order.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.vfpbanner

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.redesign.dto.VfpBannerEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.VfpBannerItemDTO

class VfpBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), IViewHolder<VfpBannerEntity> {
    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun bindView(item: VfpBannerEntity?, viewEventSender: ViewEventSender?) {
        // Cleared first so a reused view does not keep rows from an earlier item. A null item or
        // entity leaves the view empty.
        removeAllViews()
        item?.entity?.apply {
            if (logging != null) {
                ComponentLogFacade.log(item.entity?.logging)
            }
            addPromotionItems(this)
        }
    }

    override fun refreshView(item: VfpBannerEntity?) {
    }

    private fun addPromotionItems(item: VfpBannerItemDTO) {
        item.promotionList?.forEach {
            // Null entries are skipped, so the row count can be lower than the list size.
            // return@forEach moves on to the next entry.
            if (it == null) return@forEach
            val itemView = VfpBannerItemView(context)
            itemView.setData(it)
            addView(itemView)
        }
    }
}
