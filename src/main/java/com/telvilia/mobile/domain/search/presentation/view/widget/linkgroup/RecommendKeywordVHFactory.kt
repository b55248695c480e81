/*
 * Builds the list row for a group of recommended keyword links: an optional header (icon plus
 * styled text) above a horizontally scrolling list of keyword chips. The factory inflates the row
 * layout and wraps it in VH. VH.bindItem takes a LinkGroupEntity, shows or hides each part, and
 * hands the links to a KeywordListAdapter, which copies them and builds one
 * RecommendKeywordListItemView per link. The adapter passes VH itself to each item view as the
 * click listener, so a tap comes back to VH.onKeywordClick and goes on to the injected
 * LinkNavigator. SpacesItemDecoration sets the gaps between chips.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.linkgroup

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
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class RecommendKeywordVHFactory : CommonViewHolderFactory<LinkGroupEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        return VH(LayoutInflater.from(parent.context).inflate(
            R.layout.search_view_recommend_keyword, parent, false)
        )
    }


    /**
     * Binds one LinkGroupEntity to the row and receives keyword taps from the chips it creates.
     */
    class VH(view: View) : CommonViewHolder<LinkGroupEntity>(view), RecommendKeywordListItemView.KeywordClickListener {
        /**
         * Holds the last group passed to bindItem so a later click can read its commonViewType. It
         * is null when the row was bound with null.
         */
        private var linkGroup: LinkGroupEntity? = null
        private val headerLayout: LinearLayout by lazy { itemView.findViewById(R.id.header_layout) }
        private val headerIcon: ImageView by lazy { itemView.findViewById(R.id.header_icon) }
        private val headerText: TextView by lazy { itemView.findViewById(R.id.header_text) }
        /**
         * Lazy, so the decoration, horizontal layout manager and adapter are attached once per
         * holder on first access. Later binds reuse them instead of stacking another
         * SpacesItemDecoration.
         */
        private val keywordListView: RecyclerView by lazy { initKeywordList() }
        private val trackingLogger: TrackingLogger by inject()
        private val linkNavigator: LinkNavigator by inject()

        private fun initKeywordList(): RecyclerView {
            return itemView.findViewById<RecyclerView>(R.id.keyword_list).apply {
                addItemDecoration(SpacesItemDecoration())
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                adapter = KeywordListAdapter(this@VH)
            }
        }

        private fun bindHeader(header: HeaderVO) {
            // The icon is shown only when a URL is present and is hidden otherwise, so a reused
            // row does not keep an icon from an earlier group.
            header.iconUrl?.also {
                ImageLoader.newRequester()
                    .load(header.iconUrl)
                    .into(headerIcon)
                headerIcon.visibility = View.VISIBLE
            } ?: run { headerIcon.visibility = View.GONE }
            headerText.text = SpannedUtil.buildSpannableList(itemView.context, header.nameAttr)
        }

        /**
         * The adapter is the KeywordListAdapter set in initKeywordList, so this safe cast finds it
         * and passes on the new links.
         */
        private fun bindLinks(links: List<LinkVO>) {
            ((keywordListView.adapter) as? KeywordListAdapter)
                ?.replaceLinks(links)
        }

        private fun applyStyle(style: StyleVO) {
            // The style's spaces are in dp and are converted to pixels. They pad the keyword list
            // inside the row, not the row itself.
            keywordListView.setPadding(
                Dp.toPixels(style.leftSpace,keywordListView.context),
                Dp.toPixels(style.topSpace,keywordListView.context),
                Dp.toPixels(style.rightSpace,keywordListView.context),
                Dp.toPixels(style.bottomSpace,keywordListView.context))
        }

        override fun bindItem(t: LinkGroupEntity?) {
            linkGroup = t
            // A null group, or one whose links are null or empty, collapses the row: it is set to
            // GONE with 0 by 0 layout params so it takes no space in the parent list.
            if (t == null || t.links.isNullOrEmpty()) {
                itemView.visibility = View.GONE
                itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                return
            }

            // Vertical padding is only added when there is no divider
            if (t!!.dividerVO == null) {
                // Without a divider the row gets 4dp of padding above and below. With a divider
                // the padding is reset to zero so a reused row does not keep the earlier 4dp.
                itemView.setPadding(0, Dp.viewToPixels(itemView, 4), 0, Dp.viewToPixels(itemView, 4))
            } else {
                itemView.setPadding(0, 0, 0, 0)
            }

            t!!.header?.let {
                headerLayout.visibility = View.VISIBLE
                bindHeader(it)
            } ?: run { headerLayout.visibility = View.GONE }

            t.links?.also {
                keywordListView.visibility = View.VISIBLE
                bindLinks(it)
            } ?: run { keywordListView.visibility = View.GONE }

            t.style?.also {
                applyStyle(it)
            }

            // When logging data is present, the view event is logged against the keyword list on
            // each bind.
            t.loggingVO?.also {
                ViewEventLogHelper.logViewEvent(trackingLogger, keywordListView, it)
            }
        }

        /**
         * Wraps the tapped link with its own loggingVO and the group's commonViewType, then
         * navigates using the link and this row's boundPosition.
         */
        override fun onKeywordClick(itemView: View, linkVO: LinkVO) {
            val linkEntity = LinkEntity().also {
                it.link = linkVO
                it.loggingVO = linkVO.loggingVO
                it.commonViewType = linkGroup?.commonViewType
            }

            linkNavigator?.clickCategoryLink(linkEntity.link, boundPosition)
        }

    }

    /**
     * Keeps its own copy of the links and creates one RecommendKeywordListItemView per position,
     * passing each the shared click listener.
     */
    private class KeywordListAdapter(private val listener: RecommendKeywordListItemView.KeywordClickListener)
        : RecyclerView.Adapter<KeywordListAdapter.RecommendKeywordListItemViewHolder>() {
        private val items = mutableListOf<LinkVO>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendKeywordListItemViewHolder {
            return RecommendKeywordListItemViewHolder(RecommendKeywordListItemView(parent.context))
        }

        override fun onBindViewHolder(holder: RecommendKeywordListItemViewHolder, position: Int) {
            holder.bindLink(items[position])
        }

        /**
         * Copies the given list, so later changes to the caller's list do not reach the adapter.
         * notifyDataSetChanged then rebinds every visible chip.
         */
        fun replaceLinks(links: List<LinkVO>) {
            items.clear()
            items.addAll(links)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }

        private inner class RecommendKeywordListItemViewHolder(view: RecommendKeywordListItemView) : RecyclerView.ViewHolder(view) {
            private val keywordView = view

            fun bindLink(vo: LinkVO?) {
                if (vo != null) {
                    keywordView.visibility = View.VISIBLE
                    keywordView.bindLink(vo, listener)
                } else {
                    keywordView.visibility = View.GONE
                }
            }
        }
    }

    private class SpacesItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // For three chips: position 0 gets 16dp on the left, position 1 gets 8dp on the left,
            // and position 2 gets 8dp on the left plus 16dp on the right. With a single chip the
            // first branch wins, so it gets only the 16dp left gap.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = Dp.viewToPixels(view, 16)
            } else if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) -1) {
                outRect.left = Dp.viewToPixels(view, 8)
                outRect.right = Dp.viewToPixels(view, 16)
            } else {
                outRect.left = Dp.viewToPixels(view, 8)
            }
        }
    }

}
