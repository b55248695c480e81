/*
 * Supplies a fixed-width "see more" cell for horizontal common lists whose only behaviour is a
 * click listener. The layout carries all content, and bindItem ignores the entity.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.foundation.util.view.Dp

class CommonHorizontalSeeMoreVHFactory(
    private val clickListener: View.OnClickListener?
) : CommonViewHolderFactory<CommonListEntity> {

    companion object {
        /**
         * Measured in dp and not configurable, unlike the footer factory's width.
         */
        private const val DEFAULT_WIDTH = 159
    }
    inner class VH(view: View) : CommonViewHolder<CommonListEntity>(view) {
        override fun bindItem(entity: CommonListEntity?) {
            // The listener is reattached on every bind, so a recycled view always carries this
            // factory's listener.
            ClickHookDispatcher.setOnClickListener(itemView, clickListener)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_horizontal_item_dc_view_see_more, parent, false)
        view.layoutParams.width = Dp.viewToPixels(view, DEFAULT_WIDTH) //dp로 받기
        return VH(view)
    }

}
