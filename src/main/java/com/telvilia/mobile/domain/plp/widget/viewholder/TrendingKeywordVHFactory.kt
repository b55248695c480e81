/*
 * Renders a group of keyword links as an optional header over a horizontal scrolling list. The
 * factory inflates the layout, and VH resolves its child views lazily. The first access of
 * keywordList also attaches the spacing decoration, the touch listener, a horizontal layout
 * manager and a KeywordListAdapter that calls back into VH. onBind stores the group and collapses
 * the row when there are no links; otherwise it binds the header, the links, the style padding and
 * the bottom padding. A keyword tap ends in VH.onClick, which sends a LANDING event.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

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
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.widget.TrendingKeywordListItemView
import com.telvilia.mobile.domain.plp.widget.TrendingKeywordListItemView.KeywordClickListener
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.dpToPx

class TrendingKeywordVHFactory : CommonViewHolderFactory<LinkGroupEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.plp_view_trending_keyword, parent, false)
        return VH(view)
    }

    class VH(
        view: View
    ) : CommonViewHolder<LinkGroupEntity>(view),
        KeywordClickListener {
        /**
         * Kept from the last bind so onClick can copy the group's commonViewType onto the clicked
         * link. It is null before the first bind and after a null item.
         */
        private var group: LinkGroupEntity? = null

        //Lazy Initialization
        private val headerLayout: LinearLayout by lazy {
            itemView.findViewById(R.id.headerLayout) as LinearLayout
        }

        private val iconImage: ImageView by lazy {
            itemView.findViewById(R.id.headerIcon) as ImageView
        }

        private val titleView: TextView by lazy {
            itemView.findViewById(R.id.headerText) as TextView
        }

        private val keywordList: RecyclerView by lazy {
            (itemView.findViewById(R.id.keywordList) as RecyclerView).also { list ->
                list.addItemDecoration(SpacesItemDecoration())
                list.addOnItemTouchListener(SmoothCrossTouchListener())

                val layoutManager = LinearLayoutManager(list.context)
                layoutManager.orientation = RecyclerView.HORIZONTAL
                list.layoutManager = layoutManager

                // The adapter gets this VH as its click listener, so keyword taps reach onClick
                // below. This setup runs once per holder, on the first access of keywordList, so
                // rebinding does not stack decorations or listeners.
                val adapter = KeywordListAdapter(this)
                list.adapter = adapter
            }
        }

        private fun setLinks(links: List<LinkVO>) {
            val adapter = keywordList.adapter as? KeywordListAdapter
            adapter?.replaceLinks(links)
        }

        private fun applyStyle(style: StyleVO) {
            // Style spaces are given in dp and converted side by side. No style means no call, so
            // a recycled holder keeps the padding from its last styled item.
            keywordList.setPadding(
                    Dp.toPx(style.leftSpace, keywordList.context), Dp.toPx(style.topSpace, keywordList.context),
                    Dp.toPx(style.rightSpace, keywordList.context), Dp.toPx(style.bottomSpace, keywordList.context))
        }

        private fun bindHeader(header: HeaderVO) {
            header.iconUrl?.let {
                ImageLoader.getInstance().load(it).into(iconImage)
                iconImage.visibility = View.VISIBLE
            } ?: run { iconImage.visibility = View.GONE }

            titleView.text = SpannedUtil.toSpanned(header.nameAttr)
        }

        /**
         * Wraps each tap in a new LinkEntity holding the link, its logging data and the bound
         * group's view type, which travel with the LANDING event.
         */
        override fun onClick(itemView: View, linkVO: LinkVO) {
            val linkEntity = LinkEntity()
            linkEntity.link = linkVO
            linkEntity.loggingVO = linkVO.loggingVO
            linkEntity.commonViewType = group?.commonViewType
            sendViewEvent(ViewEvent.Action.LANDING, itemView, linkEntity)
        }

        override fun onBind(item: LinkGroupEntity?) {
            this.group = item
            // A null item, null links or an empty list hides the row and swaps its layout params
            // for 0 by 0, so it takes no space in the parent list.
            if (item == null || item.links.isNullOrEmpty()) {
                itemView.visibility = View.GONE
                itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            } else {
                if (item.commonViewType == CommonViewType.HORIZONTAL_RECOMMENDED_KEYWORD_LIST) {
                    itemView.setPadding(0, Dp.toPxFor(itemView, 4), 0, Dp.toPxFor(itemView, 4))
                }

                val header = item.header
                if (header == null) {
                    headerLayout.visibility = View.GONE
                } else {
                    headerLayout.visibility = View.VISIBLE
                    bindHeader(header)
                }

                if (item.links != null) {
                    keywordList.visibility = View.VISIBLE
                    setLinks(item.links)
                } else {
                    keywordList.visibility = View.GONE
                }

                item.style?.let { it1 -> applyStyle(it1) }

                // The item gets 0 bottom padding when it has a divider and 10 dp otherwise. This
                // call sets all four sides of the item view's padding, with top, left and right at
                // 0.
                val bottomDividerPadding = if (item.dividerVO != null) 0
                    else itemView.context.dpToPx(10)
                itemView.setPadding(0, 0, 0, bottomDividerPadding)
            }
        }

    }

    /**
     * Copies the given links into its own list and creates one TrendingKeywordListItemView per
     * row. Every row gets the same click listener.
     */
    private class KeywordListAdapter constructor(keywordClickListener: KeywordClickListener?) : RecyclerView.Adapter<KeywordListAdapter.TrendingKeyworkdListItemViewHolder>() {
        private val links: ArrayList<LinkVO> = ArrayList()
        private var clickListener: KeywordClickListener? = null

        init {
            clickListener = keywordClickListener
        }

        public override fun onBindViewHolder(viewHolder: KeywordListAdapter.TrendingKeyworkdListItemViewHolder, position: Int) {
            viewHolder.bind(links[position])
        }

        public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordListAdapter.TrendingKeyworkdListItemViewHolder {
            val view: TrendingKeywordListItemView = TrendingKeywordListItemView(parent.context)
            return TrendingKeyworkdListItemViewHolder(view)
        }

        /**
         * Clear then addAll copies the caller's entries, so later edits to that list do not reach
         * the adapter until the next call. notifyDataSetChanged rebinds every visible row.
         */
        fun replaceLinks(links: List<LinkVO>) {
            this.links.clear()
            this.links.addAll(links)
            notifyDataSetChanged()
        }

        public override fun getItemCount(): Int {
            return links.size
        }

        fun getClickListener(): KeywordClickListener? {
            return clickListener
        }

        inner class TrendingKeyworkdListItemViewHolder constructor(
            private val view: TrendingKeywordListItemView
        ) : RecyclerView.ViewHolder(view) {
            /**
             * A null link hides the row instead of leaving the previous link showing.
             */
            fun bind(link: LinkVO?) {
                link?.let {
                    getView().visibility = View.VISIBLE
                    getView().bind(it, getClickListener())
                } ?: run { getView().visibility = View.GONE }
            }

            fun getView(): TrendingKeywordListItemView {
                return view
            }
        }
    }

    /**
     * Spaces the horizontal keyword list. With three items, positions 0, 1 and 2 get left offsets
     * of 16, 8 and 8 dp, and only position 2 gets a 16 dp right edge. A single item matches the
     * first branch, so it gets only the 16 dp left edge.
     */
    private class SpacesItemDecoration : RecyclerView.ItemDecoration() {

        public override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // A position of NO_POSITION (-1) falls through to the else branch. The exception is a
            // null or empty adapter, where the computed last index is also -1, so that view gets
            // the last-item spacing.
            val position = parent.getChildAdapterPosition(view)
            val edgeSpace = 16
            if (position == 0) {
                outRect.left = Dp.toPxFor(view, edgeSpace)
            } else if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
                outRect.left = Dp.toPxFor(view, 8)
                outRect.right = Dp.toPxFor(view, edgeSpace)
            } else {
                outRect.left = Dp.toPxFor(view, 8)
            }
        }
    }
}
