/*
 * Shows a group of recommended keyword links as an optional header above a horizontally scrolling
 * row of keyword views. VH binds a LinkGroupEntity: it collapses itself when there are no links,
 * and otherwise sets paddings, binds the header and hands the links to KeywordListAdapter. The
 * adapter renders each link through a RecommendKeywordListItemView. Taps come back to VH as the
 * KeywordClickListener, which wraps the tapped link in a LinkEntity and sends a landing view
 * event. SpacesItemDecoration sets the horizontal gaps between the keyword views.
 */
package com.telvilia.mobile.domain.search.commonviewtype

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
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.widget.RecommendKeywordListItemView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class RecommendKeywordVHFactory : CommonViewHolderFactory<LinkGroupEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.search_view_recommend_keyword, parent, false)
        return VH(view)
    }

    class VH(view: View) : CommonViewHolder<LinkGroupEntity>(view),
        RecommendKeywordListItemView.KeywordClickListener {

        private val headerLayout: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.header_layout) }
        private val iconView: ImageView by lazy { itemView.findViewById<ImageView>(R.id.header_icon) }
        private val titleView: TextView by lazy { itemView.findViewById<TextView>(R.id.header_text) }

        /**
         * The list is set up once, on first access, with the spacing decoration, a touch listener,
         * a horizontal layout manager and an adapter that reports clicks back to this holder.
         */
        private val keywordListView: RecyclerView by lazy {
            itemView.findViewById<RecyclerView>(R.id.keyword_list).apply {
                addItemDecoration(SpacesItemDecoration())
                addOnItemTouchListener(SmoothCrossTouchListener())

                val layoutManager = LinearLayoutManager(context)
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                setLayoutManager(layoutManager)

                adapter = KeywordListAdapter(this@VH)
            }
        }

        /**
         * Kept from the last bind so that onItemClick can copy its commonViewType into the event
         * entity.
         */
        private var currentItem: LinkGroupEntity? = null

        override fun bindView(item: LinkGroupEntity?) {
            currentItem = item

            val links = item?.links
            when {
                // A null item, or a missing or empty links list, collapses the row to zero size
                // and hides it.
                item == null || links.isNullOrEmpty() -> {
                    itemView.visibility = View.GONE
                    itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
                else -> {
                    // Rows without a dividerVO get 4dp of padding above and below; rows with one
                    // get no padding.
                    if (item.dividerVO == null) itemView.setPadding(
                        0,
                        Dp.toPxFor(itemView, 4),
                        0,
                        Dp.toPxFor(itemView, 4)
                    ) else itemView.setPadding(0, 0, 0, 0)

                    val header = item.header
                    if (header != null) {
                        headerLayout.visibility = View.VISIBLE
                        bindHeader(header)
                    } else {
                        headerLayout.visibility = View.GONE
                    }

                    if (links != null) {
                        keywordListView.visibility = View.VISIBLE
                        setKeywords(links)
                    } else {
                        keywordListView.visibility = View.GONE
                    }

                    // The style's spacing pads the keyword list itself, not the whole row.
                    item.style?.let { applyPadding(it) }

                    // An impression is logged only when the group has a loggingVO, and it is
                    // logged against the keyword list view.
                    item.loggingVO?.let { loggingVO ->
                        ViewEventLogHelper.logImpression(getViewEventSender(), keywordListView, loggingVO)
                    }
                }
            }
        }

        override fun onItemClick(itemView: View, linkVO: LinkVO) {
            // Each tap builds a new LinkEntity whose logging data comes from the tapped link, not
            // from the group.
            val entity = LinkEntity()
            entity.link = linkVO
            entity.loggingVO = linkVO.loggingVO
            entity.commonViewType = currentItem?.commonViewType
            sendViewEvent(ViewEvent.Action.LANDING, itemView, entity)
        }

        /**
         * Does nothing if the list's adapter is not a KeywordListAdapter.
         */
        private fun setKeywords(links: List<LinkVO>) {
            (keywordListView.adapter as? KeywordListAdapter)?.replaceLinks(links)
        }

        private fun applyPadding(style: StyleVO) {
            keywordListView.setPadding(
                Dp.toPx(
                    style.leftSpace,
                    keywordListView.getContext()
                ),
                Dp.toPx(
                    style.topSpace,
                    keywordListView.getContext()
                ),
                Dp.toPx(
                    style.rightSpace,
                    keywordListView.getContext()
                ),
                Dp.toPx(
                    style.bottomSpace,
                    keywordListView.getContext()
                )
            )
        }

        private fun bindHeader(header: HeaderVO) {
            // With an iconUrl, the icon is loaded with ImageLoader and shown; without one, the
            // icon is hidden.
            header.iconUrl?.let {
                ImageLoader.getInstance().load(it).into(iconView)
                iconView.visibility = View.VISIBLE
            } ?: run {
                iconView.visibility = View.GONE
            }

            titleView.text = SpannedUtil.toSpanned(header.nameAttr)
        }

        /**
         * Keeps its own list of links and passes clickListener to every keyword view it binds.
         */
        private class KeywordListAdapter(var clickListener: RecommendKeywordListItemView.KeywordClickListener?) :
            RecyclerView.Adapter<KeywordListAdapter.RecommendKeywordListItemViewHolder>() {

            private val links: ArrayList<LinkVO> = ArrayList()

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecommendKeywordListItemViewHolder {
                val keywordItemView = RecommendKeywordListItemView(parent.context)
                return RecommendKeywordListItemViewHolder(keywordItemView)
            }

            override fun onBindViewHolder(
                viewHolder: RecommendKeywordListItemViewHolder,
                position: Int
            ) {
                viewHolder.bindLink(links[position])
            }

            override fun getItemCount(): Int = links.size

            /**
             * Copies newLinks into the adapter's own list, so later changes to the caller's list
             * have no effect until the next call; every row is then redrawn.
             */
            fun replaceLinks(newLinks: List<LinkVO>) {
                links.clear()
                links.addAll(newLinks)
                notifyDataSetChanged()
            }

            private inner class RecommendKeywordListItemViewHolder(val keywordItemView: RecommendKeywordListItemView) :
                RecyclerView.ViewHolder(keywordItemView) {

                /**
                 * A null link hides the keyword view instead of binding it.
                 */
                fun bindLink(link: LinkVO?) {
                    if (link == null) {
                        keywordItemView.visibility = View.GONE
                    } else {
                        keywordItemView.visibility = View.VISIBLE
                        keywordItemView.bind(link, clickListener)
                    }
                }
            }
        }

        private class SpacesItemDecoration : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The first item gets 16dp on the left, the last gets 8dp left and 16dp right, and
                // the rest get 8dp left; with three items the left/right insets are 16/0, 8/0 and
                // 8/16. A single item matches position 0 first, so it gets only the 16dp left
                // inset.
                when (parent.getChildAdapterPosition(view)) {
                    0 -> {
                        outRect.left = Dp.toPxFor(view, 16)
                    }

                    // With a null or empty adapter, this branch value is -1, the same value as
                    // RecyclerView.NO_POSITION.
                    parent.adapter.let { it?.itemCount ?: 0 } - 1 -> {
                        outRect.left = Dp.toPxFor(view, 8)
                        outRect.right = Dp.toPxFor(view, 16)
                    }

                    else -> {
                        outRect.left = Dp.toPxFor(view, 8)
                    }
                }
            }
        }
    }
}
