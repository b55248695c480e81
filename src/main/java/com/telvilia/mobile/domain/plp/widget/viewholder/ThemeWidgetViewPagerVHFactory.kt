/*
 * Creates full-width page containers for view-pager entities and keeps their bottom margin in step
 * with the bound item. At creation the container gets RecyclerView layout params with a 16 dp
 * bottom margin. Each bind passes the item, the event manager and the holder context to setData.
 * It then sets the margin to 0 when the item carries a divider, and back to 16 dp otherwise.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.ViewPagerDummyEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.widget.ThemeWidgetItemsPageContainerView
import com.telvilia.mobile.foundation.util.view.Dp

class ThemeWidgetViewPagerVHFactory : CommonViewHolderFactory<ViewPagerDummyEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ViewPagerDummyEntity> {
        val pageContainer = ThemeWidgetItemsPageContainerView(parent.context)
        pageContainer.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomMargin = Dp.toPx(16, pageContainer.context)
        }
        return VH(pageContainer)
    }

    class VH(private val pageContainer: ThemeWidgetItemsPageContainerView) :
            CommonViewHolder<ViewPagerDummyEntity>(pageContainer) {

        override fun onBind(item: ViewPagerDummyEntity?) {
            pageContainer.setData(item, getViewEventManager(), getViewHolderContext())
            // Both branches are needed because holders are recycled. Without the else, a container
            // reused after a divider item would keep a zero margin. A null item takes the else
            // branch and gets 16 dp.
            if (item?.divider != null) {
                (pageContainer.layoutParams as RecyclerView.LayoutParams).bottomMargin = 0
            } else {
                (pageContainer.layoutParams as RecyclerView.LayoutParams).bottomMargin = Dp.toPx(16, pageContainer.context)
            }
        }
    }
}
