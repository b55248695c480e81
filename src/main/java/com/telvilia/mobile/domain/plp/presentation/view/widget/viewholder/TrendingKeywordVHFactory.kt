/*
 * Inflates a list row that shows an optional header, made of an icon and styled text, above a
 * horizontal RecyclerView of keyword links. VH.bindItem collapses the row when there are no links.
 * Otherwise it binds the header, hands the links to KeywordListAdapter and applies style and
 * bottom padding. Each click travels from a TrendingKeywordListItemView back to VH.onKeywordClick.
 * There the LinkVO is wrapped in a LinkEntity carrying the group's view type and passed to the
 * navigator. SpacesItemDecoration spaces the keywords, giving wider margins at both ends of the
 * strip.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.presentation.view.widget.TrendingKeywordListItemView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class TrendingKeywordVHFactory : CommonViewHolderFactory<LinkGroupEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.plp_view_trending_keyword, parent, false)
        return VH(view)
    }

    private class SpacesItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Both margins are in dp and are converted to pixels against the item view on every offset
         * query.
         */
        private val MARGIN_16 = 16
        private val MARGIN_8 = 8

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

            when {
                // With three items, position 0 gets left 16, position 1 gets left 8, and position
                // 2 gets left 8 and right 16. A single item matches this first branch only, so it
                // gets no right margin. With no adapter, the last index is -1 and never matches.
                parent.getChildAdapterPosition(view) == 0 -> {
                    outRect.left = Dp.viewToPixels(view, MARGIN_16)
                }
                parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1 -> {
                    outRect.left = Dp.viewToPixels(view, MARGIN_8)
                    outRect.right = Dp.viewToPixels(view, MARGIN_16)
                }
                else -> {
                    outRect.left = Dp.viewToPixels(view, MARGIN_8)
                }
            }
        }
    }

    class VH(view: View) : CommonViewHolder<LinkGroupEntity>(view),
            TrendingKeywordListItemView.KeywordClickListener {

        /**
         * Kept from the last bind so that onKeywordClick can copy the group's commonViewType into
         * the landing entity.
         */
        private var groupEntity: LinkGroupEntity? = null
        private val navigator by inject<ListItemEntityNavigator>()
        private val headerLayout by lazy { itemView.findViewById<LinearLayout>(R.id.headerLayout) }
        private val headerIcon by lazy { itemView.findViewById<ImageView>(R.id.headerIcon) }
        private val headerText by lazy { itemView.findViewById<TextView>(R.id.headerText) }
        /**
         * Lazy, so the decoration, horizontal layout manager and adapter are set up once on first
         * access, and rebinding never stacks extra decorations.
         */
        private val keywordList by lazy {
            itemView.findViewById<RecyclerView>(R.id.keywordList).apply {
                addItemDecoration(SpacesItemDecoration())
                val mLayoutManager = LinearLayoutManager(context)
                mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

                layoutManager = mLayoutManager
                adapter = KeywordListAdapter(this@VH)
            }
        }

        override fun bindItem(entity: LinkGroupEntity?) {
            groupEntity = entity
            if (entity == null || entity.links.isNullOrEmpty()) {
                // Collapse the row when there is nothing to show
                itemView.visibility = View.GONE
                // Zero-size layout params keep the row from taking space in the parent list, in
                // addition to GONE.
                itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                return
            }

            if (entity.commonViewType == CommonViewType.HORIZONTAL_RECOMMENDED_KEYWORD_LIST) {
                itemView.setPadding(0, Dp.viewToPixels(itemView, 4), 0, Dp.viewToPixels(itemView, 4))
            }

            entity.header?.let {
                headerLayout.visibility = View.VISIBLE
                bindHeader(it)
            } ?: run {
                headerLayout.visibility = View.GONE
            }

            entity.links?.let {
                keywordList.visibility = View.VISIBLE
                bindLinks(it)
            } ?: run {
                keywordList.visibility = View.GONE
            }

            entity.style?.let {
                applyStyle(it)
            }

            // Without a divider the row gets 10dp of bottom padding. This call also resets top,
            // left and right padding to 0.
            val bottomPadding = if (entity.dividerVO == null) {
                dpToPxRounded(itemView.context, 10)
            } else {
                0
            }
            itemView.setPadding(0, 0, 0, bottomPadding)
        }

        private fun bindHeader(vo: HeaderVO) {
            // The icon is loaded and shown only when a URL is present; otherwise the icon view is
            // hidden.
            vo.iconUrl?.let {
                ImageLoader.newRequester().load(it).into(headerIcon)
                headerIcon.visibility = View.VISIBLE
            } ?: run {
                headerIcon.visibility = View.GONE
            }
            headerText.text = SpannedUtil.buildSpannableList(headerText.context, vo.nameAttr)
        }

        private fun bindLinks(links: List<LinkVO>) {
            // The type check guards the cast, since the RecyclerView's adapter property is typed
            // generically.
            keywordList.adapter.let {
                if (it is KeywordListAdapter) {
                    it.replaceLinks(links)
                }
            }
        }

        /**
         * A fresh LinkEntity is built for every click, carrying the link, its logging data and the
         * group's view type. If no navigator was injected, the safe call skips navigation.
         */
        override fun onKeywordClick(itemView: View, linkVO: LinkVO) {
            val entity = LinkEntity().apply {
                link = linkVO
                loggingVO = linkVO.loggingVO
                commonViewType = groupEntity?.commonViewType
            }
            navigator?.landing(entity, itemView)
        }

        /**
         * Style spaces are in dp and are converted with the list's context. They become the
         * RecyclerView's inner padding, separate from the per-item decoration offsets.
         */
        private fun applyStyle(vo: StyleVO) {
            with(keywordList) {
                val leftPixels = Dp.toPixels(vo.leftSpace, context)
                val topPixels = Dp.toPixels(vo.topSpace, context)
                val rightPixels = Dp.toPixels(vo.rightSpace, context)
                val bottomPixels = Dp.toPixels(vo.bottomSpace, context)
                setPadding(leftPixels, topPixels, rightPixels, bottomPixels)
            }
        }
    }

    /**
     * Holds its own ArrayList of links, so the caller's list is read only when replaceLinks runs.
     */
    private class KeywordListAdapter(
            private var clickListener: TrendingKeywordListItemView.KeywordClickListener
    ) : RecyclerView.Adapter<KeywordListAdapter.TrendingKeyworkdListItemViewHolder>() {

        private val links = ArrayList<LinkVO>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendingKeyworkdListItemViewHolder {
            val keywordView = TrendingKeywordListItemView(parent.context)
            return TrendingKeyworkdListItemViewHolder(keywordView)
        }

        override fun getItemCount() = links.size

        override fun onBindViewHolder(viewHolder: TrendingKeyworkdListItemViewHolder, position: Int) {
            viewHolder.bind(links[position])
        }

        /**
         * Elements are copied into the adapter's list, and notifyDataSetChanged then rebinds every
         * visible cell, with no diffing.
         */
        fun replaceLinks(links: List<LinkVO>) {
            this.links.apply {
                clear()
                addAll(links)
            }
            notifyDataSetChanged()
        }

        private inner class TrendingKeyworkdListItemViewHolder(view: TrendingKeywordListItemView) : RecyclerView.ViewHolder(view) {
            private val keywordView: TrendingKeywordListItemView = view

            /**
             * A null link hides its cell instead of binding it.
             */
            fun bind(vo: LinkVO?) {
                vo?.let {
                    keywordView.visibility = View.VISIBLE
                    keywordView.bindLink(it, this@KeywordListAdapter.clickListener)
                } ?: run {
                    keywordView.visibility = View.GONE
                }
            }
        }
    }
}
