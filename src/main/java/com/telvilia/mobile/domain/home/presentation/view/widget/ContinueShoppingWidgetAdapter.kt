/*
 * Shows a fixed list of links in a RecyclerView. Each holder gets a ContinueShoppingWidgetItemView
 * built in code rather than inflated from a layout, and onBindViewHolder hands the link at that
 * position to the view's bindLink. The list is only read by index, and its size is the item count.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkVO

class ContinueShoppingWidgetAdapter(
    private val links: List<LinkVO>,
) : RecyclerView.Adapter<ContinueShoppingWidgetAdapter.CardVH>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CardVH {
        val context = parent.context
        val view = ContinueShoppingWidgetItemView(context)
        return CardVH(view)
    }

    override fun onBindViewHolder(
        holder: CardVH,
        position: Int,
    ) {
        holder.bind(links[position])
    }

    override fun getItemCount(): Int = links.size

    class CardVH(
        private val widgetItemView: ContinueShoppingWidgetItemView,
    ) : RecyclerView.ViewHolder(widgetItemView) {
        fun bind(link: LinkVO) {
            widgetItemView.bindLink(link)
        }
    }
}
