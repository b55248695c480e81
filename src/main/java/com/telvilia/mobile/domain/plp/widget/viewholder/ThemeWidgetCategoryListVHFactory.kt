/*
 * Creates view holders that show a link group in a ThemeWidgetCategorySectionView that fills the
 * width and wraps its height. A bind hands the view the event sender, then the data, and then logs
 * link-group exposure; a null item is ignored entirely.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.widget.ThemeWidgetCategorySectionView

/**
 * 가로 全 차지하는 카테고리 섹션
 */
class ThemeWidgetCategoryListVHFactory : CommonViewHolderFactory<LinkGroupEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        val context = parent.context
        val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

        val view = ThemeWidgetCategorySectionView(context).apply {
            layoutParams = params
        }

        return VH(view)
    }

    class VH(private val horizontalCategorySectionView: ThemeWidgetCategorySectionView) : CommonViewHolder<LinkGroupEntity>(horizontalCategorySectionView) {

        override fun onBind(item: LinkGroupEntity?) {
            item ?: return

            // viewEventSender is assigned before setData, so the view already holds the sender
            // when it receives the data.
            horizontalCategorySectionView.run {
                viewEventSender = getEventSender()
                setData(item)
            }

            ViewEventLogHelper.logLinkGroupExposure(getEventSender(), itemView, item)
        }
    }
}
