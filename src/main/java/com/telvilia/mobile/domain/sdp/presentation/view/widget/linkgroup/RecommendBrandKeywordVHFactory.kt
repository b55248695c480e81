/*
 * Builds a list row that shows an optional header above a horizontally scrolling strip of keyword
 * cards, all taken from a LinkGroupEntity. The factory inflates the row layout and wraps it in VH.
 * VH.bindItem hides the row when there are no links. Otherwise it sets the header, hands the links
 * to KeywordListAdapter, styles the top and bottom dividers, background and padding, and sends
 * exposure logs. KeywordListAdapter keeps its own copy of the links and binds each one into a
 * RecommendKeywordListItemView, while SpacesItemDecoration spaces the cards. The strip's
 * decoration, touch listener, layout manager and adapter are set up once per holder, on first
 * access.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.linkgroup

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class RecommendBrandKeywordVHFactory : CommonViewHolderFactory<LinkGroupEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.common_view_recommend_brand_keyword, parent, false)

        return VH(view)
    }

    class VH(view: View) : CommonViewHolder<LinkGroupEntity>(view) {

        private val topDivider: Divider by lazy { itemView.findViewById<Divider>(R.id.top_divider) }
        private val bottomDivider: Divider by lazy { itemView.findViewById<Divider>(R.id.bottom_divider) }
        private val recommendLayout: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.recommend_layout) }
        /**
         * The lazy block runs only on the first access, so the decoration and touch listener are
         * attached once per holder even though bindItem runs on every rebind; adding them per bind
         * would stack extra offsets and listeners.
         */
        private val keywordList: RecyclerView by lazy {
            itemView.findViewById<RecyclerView>(R.id.keyword_list).apply {
                addItemDecoration(SpacesItemDecoration())
                addOnItemTouchListener(SmoothCrossTouchListener())
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                adapter = KeywordListAdapter()
            }
        }
        private val headerText: TextView by lazy { itemView.findViewById<TextView>(R.id.header_text) }

        override fun bindItem(entity: LinkGroupEntity?) {
            // A null entity or a null or empty link list collapses the row: it is set to GONE and
            // also given 0x0 layout params, so it takes no space in the parent list.
            if (entity?.links.isNullOrEmpty()) {

                itemView.visibility = View.GONE
                itemView.layoutParams = RecyclerView.LayoutParams(0, 0)

                return
            }

            entity?.let {
                val header = it.header
                // The header is shown only when titleExpression is both non-null and non-empty;
                // otherwise it is hidden.
                if (header?.titleExpression.isNullOrEmpty().not()) {
                    headerText.visibility = View.VISIBLE
                    headerText.renderRichTextWithFlag(header?.titleExpression)
                } else {
                    headerText.visibility = View.GONE
                }

                (keywordList.adapter as? KeywordListAdapter)?.updateLinks(it.links)

                // A null dividerVO or a null top value leaves the top divider as it is, including
                // any state set by an earlier bind of this recycled holder; the bottom divider
                // works the same way.
                it.dividerVO?.top?.let { topDividerType ->
                    when (topDividerType) {
                        DividerType.SMALL -> {
                            topDivider.setVisible()
                            topDivider.applyStyle(Divider.Style.HORIZONTAL_SMALL)
                        }
                        DividerType.MEDIUM -> {
                            topDivider.setVisible()
                            topDivider.applyStyle(Divider.Style.HORIZONTAL_MEDIUM)
                        }
                        DividerType.NONE -> {
                            topDivider.setGone()
                        }
                    }
                }

                it.dividerVO?.bottom?.let { bottomDividerType ->
                    when (bottomDividerType) {
                        DividerType.SMALL -> {
                            bottomDivider.setVisible()
                            bottomDivider.applyStyle(Divider.Style.HORIZONTAL_SMALL)
                        }
                        DividerType.MEDIUM -> {
                            bottomDivider.setVisible()
                            bottomDivider.applyStyle(Divider.Style.HORIZONTAL_MEDIUM)
                        }
                        DividerType.NONE -> {
                            bottomDivider.setGone()
                        }
                    }
                }

                // The style's space values are in dp and are converted to pixels for the padding,
                // and the background colour string goes through parseColorOrDefault; with no
                // style, both are left untouched.
                it.style?.let { style ->
                    itemView.setBackgroundColor(style.background.parseColorOrDefault())

                    recommendLayout.setPadding(
                        Dp.toPixels(style.leftSpace, keywordList.context),
                        Dp.toPixels(style.topSpace, keywordList.context),
                        Dp.toPixels(style.rightSpace, keywordList.context),
                        Dp.toPixels(style.bottomSpace, keywordList.context)
                    )
                }

                // Exposure logs are sent on every bind that has links, so rebinding the same
                // entity sends them again.
                ComponentLogFacade.sendExposureLogs(it.loggingVO)
            }
        }
    }

    /**
     * This adapter owns the card list for one strip, and only VH.bindItem feeds it through
     * updateLinks.
     */
    private class KeywordListAdapter : RecyclerView.Adapter<KeywordListAdapter.RecommendKeywordListItemViewHolder>() {

        private val links = ArrayList<LinkVO>()

        /**
         * Replaces the whole list and calls notifyDataSetChanged, so every visible card is rebound
         * even when only one link changed.
         */
        fun updateLinks(links: List<LinkVO>) {
            this.links.clear()
            this.links.addAll(links)

            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendKeywordListItemViewHolder =
            RecommendKeywordListItemViewHolder(RecommendKeywordListItemView(parent.context))

        override fun onBindViewHolder(
            viewHolder: RecommendKeywordListItemViewHolder,
            position: Int
        ) {
            viewHolder.bind(links[position])
        }

        override fun getItemCount(): Int = links.size

        private inner class RecommendKeywordListItemViewHolder(private val view: RecommendKeywordListItemView) :
            RecyclerView.ViewHolder(view) {
            /**
             * Holders are recycled, so visibility is set back to true for a non-null link after a
             * null one may have hidden the card.
             */
            fun bind(link: LinkVO?) {
                link?.let {
                    view.isVisible = true
                    view.bindLink(link)
                } ?: let {
                    view.isVisible = false
                }
            }
        }
    }

    /**
     * Gives the first card 16dp on its left and the last card 8dp left plus 16dp right; cards in
     * between get 8dp on the left. With three cards the layout is 16|card|8|card|8|card|16. A
     * single card matches only the first branch, so it gets 16dp left and no right inset.
     */
    private class SpacesItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {

            when {
                parent.getChildAdapterPosition(view) == 0 -> {

                    outRect.left = Dp.viewToPixels(view, 16)
                }
                parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1 -> {

                    outRect.left = Dp.viewToPixels(view, 8)
                    outRect.right = Dp.viewToPixels(view, 16)
                }
                else -> {
                    outRect.left = Dp.viewToPixels(view, 8)
                }
            }
        }
    }
}
