/*
 * Renders a LinkGroupEntity as a section with an optional header and a horizontally scrolling row
 * of category image items, and records in the entity how far the user has seen and scrolled. The
 * factory inflates the section layout, and VH wires its RecyclerView once in init with spacing,
 * touch handling, a scroll listener, a horizontal layout manager and an adapter that reports taps
 * back to VH. Each successful onBindItem stores the entity in currentItem, applies margins, header
 * and list, then posts a visible-count update and sends an impression log. The scroll listener and
 * the posted update only ever raise numScrolledToItems and numVisibleItems, and a tap becomes a
 * LANDING view event.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.widget.HorizontalCategoryImageItemView
import com.telvilia.mobile.foundation.util.view.Dp

import kotlin.math.min

class HorizontalCategoryImageListVHFactory : CommonViewHolderFactory<LinkGroupEntity> {
    override fun createViewHolder(parent: ViewGroup): VH {
        val component = LayoutInflater.from(parent.context).inflate(R.layout.plp_view_category_image_list, parent, false)
        return VH(component)
    }

    /**
     * Lets the inner adapter hand a tapped item view and its link back to VH.
     */
    interface CategoryItemClickListener {
        fun onItemClick(itemView: View, linkItem: LinkVO)
    }

    inner class VH(
        val rootView: View,
    ) : CommonViewHolder<LinkGroupEntity>(rootView), CategoryItemClickListener {
        /**
         * Views are looked up lazily on first use; init touches recyclerView first, so that lookup
         * runs during construction.
         */
        private val recyclerView: RecyclerView by lazy { rootView.findViewById<RecyclerView>(R.id.recyclerView) }
        private val headerContainer: FrameLayout by lazy { rootView.findViewById<FrameLayout>(R.id.headerContainer) }
        private val layoutContainer: LinearLayout by lazy { rootView.findViewById<LinearLayout>(R.id.layoutContainer) }

        init {
            // The first item gets a left offset of 8, the last item a right offset of 8, and the
            // divider of 0 adds nothing between items.
            recyclerView.addItemDecoration(SpacesItemDecoration(8, 8, 0))
            recyclerView.setHasFixedSize(true)
            recyclerView.addOnItemTouchListener(SmoothCrossTouchListener())

            // RecyclerView가 스크롤 된 다음 스크롤된 아이템의 numScrolledToItems 값을 세팅
            recyclerView.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        currentItem?.let {
                            // Only rightward scrolls can reveal a higher position, so leftward
                            // moves are ignored; currentItem stays null until a bind with links
                            // has happened.
                            if (dx > 0) {
                                updateScrolledItemCount(it)
                            }
                        }
                    }
                },
            )

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

            // VH is the click target, so taps in the list reach onItemClick below.
            recyclerView.adapter = CategoryImageListAdapter().apply { clickListener = this@VH }
        }

        /**
         * The scroll listener writes its counts into this object, not into the item passed to a
         * later bind.
         */
        private var currentItem: LinkGroupEntity? = null

        override fun onBindItem(item: LinkGroupEntity?) {
            // True only when item is non-null and has at least one link; otherwise the section,
            // header and list are all hidden.
            if (item?.links.isNullOrEmpty().not()) {
                layoutContainer.isVisible = true
                currentItem = item

                // A divider in the entity zeroes the vertical margins, see bindStyle.
                bindStyle(item?.style, item?.dividerVO != null)
                bindHeader(item?.groupHeader)
                bindList(item?.links)
                // Runs before the impression log below is sent for the same entity.
                markLogSent(item)

                // 아이템들이 recyclerview에 포함되었는지를 그려본 후 알 수 있어서 하기위한 코드
                // recyclerview를 post시킴
                recyclerView.post {
                    // numVisibleItems 업데이트
                    item?.let {
                        updateNumVisibleItems(it)
                    }
                }

                ViewEventLogHelper.sendEntityImpressionLog(getViewEventSender(), rootView, currentItem)
            } else {
                layoutContainer.isVisible = false
                headerContainer.isVisible = false
                recyclerView.isVisible = false
            }
        }

        private fun bindHeader(header: HeaderVO?) {
            headerContainer.let {
                var layoutParams: ViewGroup.LayoutParams? = null
                // A new header view is built on every bind and replaces any previous one; when the
                // factory returns null, the container is hidden below.
                CommonHeaderViewFactory().createHeaderView(rootView.context, header, null)?.let { headerView ->
                    it.isVisible = true
                    it.removeAllViews()
                    it.addView(headerView)
                    // After addView the header has layout params from the container, which are set
                    // to full width and wrapped height; the variable only serves as a flag that a
                    // header was added.
                    layoutParams = headerView.layoutParams.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
                if (null == layoutParams) {
                    it.isVisible = false
                }
            }
        }


        private fun bindList(list: List<LinkVO?>?) {
            // Null or empty lists hide the row; onBindItem already filters these, so here it is
            // only a guard.
            if (list.isNullOrEmpty()) {
                recyclerView.isVisible = false
            } else {
                recyclerView.isVisible = true
                (recyclerView.adapter as? CategoryImageListAdapter)?.replaceItems(list)
            }

        }

        private fun bindStyle(style: StyleVO?, useRdsDivider: Boolean) {
            // A null style leaves the root's current margins untouched.
            style?.let {
                (rootView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { item ->

                    if (useRdsDivider) {
                        item.topMargin = 0
                        item.bottomMargin = 0
                    } else {
                        item.topMargin = Dp.toPx(rootView, style.topSpace)
                        item.bottomMargin = Dp.toPx(rootView, style.bottomSpace)
                    }
                    item.leftMargin = Dp.toPx(rootView, style.leftSpace)
                    item.rightMargin = Dp.toPx(rootView, style.rightSpace)
                }
            }
        }

        private fun markLogSent(item: LinkGroupEntity?) {
            item?.loggingVO?.let { loggingVO ->
                if (loggingVO.loggingBypass != null) {
                    loggingVO.isLogSent = true
                }
            }
        }

        override fun onItemClick(view: View, linkItem: LinkVO) {
            // Wraps the tapped link and its logging data so the LANDING event carries both.
            val linkEntity = LinkEntity().also {
                it.link = linkItem
                it.loggingVO = linkItem.loggingVO
            }

            sendViewEvent(ViewEvent.Action.LANDING, view, linkEntity)
        }

        private inner class CategoryImageListAdapter(
            var clickListener: CategoryItemClickListener? = null,
        ) : RecyclerView.Adapter<CategoryImageListAdapter.CategoryImageItemViewHolder>() {
            /**
             * Holds the adapter's own copy of the links; null entries are kept and render as
             * hidden item views.
             */
            private val items = mutableListOf<LinkVO?>()

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryImageItemViewHolder {
                return CategoryImageItemViewHolder(HorizontalCategoryImageItemView(parent.context))
            }

            override fun onBindViewHolder(holder: CategoryImageItemViewHolder, position: Int) {
                holder.bind(items[position])
            }

            override fun getItemCount() = items.count()

            /**
             * Copies new into items and rebinds every row; the caller's list object itself is not
             * kept.
             */
            fun replaceItems(new: List<LinkVO?>) {
                items.clear()
                items.addAll(new)
                notifyDataSetChanged()
            }

            private inner class CategoryImageItemViewHolder(private val categoryItemView: HorizontalCategoryImageItemView) : RecyclerView.ViewHolder(categoryItemView) {
                fun bind(item: LinkVO?) {
                    item?.run {
                        // Visibility is reset here because a recycled view may have been hidden
                        // earlier for a null item.
                        categoryItemView.isVisible = true
                        categoryItemView.bind(item)
                        categoryItemView.setOnClickListener {
                            // clickListener is read at tap time, so it can be set after the
                            // adapter is created, as init does.
                            clickListener?.run {
                                this.onItemClick(itemView, item)
                            }
                        }
                    } ?: run {
                        categoryItemView.isVisible = false
                    }
                }
            }
        }

        inner class SpacesItemDecoration(
            private val left: Int = 0,
            private val right: Int = 0,
            private val divider: Int = 0,
        ) : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Offsets go by adapter position: with three items, 0 gets left 8, 1 gets left 0,
                // and 2 gets left 0 and right 8. With a single item, position 0 matches first, so
                // no right offset is added.
                when (parent.getChildAdapterPosition(view)) {
                    0 -> outRect.left = Dp.toPx(view, left)
                    state.itemCount - 1 -> {
                        outRect.left = Dp.toPx(view, divider)
                        outRect.right = Dp.toPx(view, right)
                    }
                    else -> {
                        outRect.left = Dp.toPx(view, divider)
                    }
                }
            }
        }

        private fun updateScrolledItemCount(linkGroupEntity: LinkGroupEntity) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                // Counts items up to the last visible one, capped at the link count: 10 links with
                // position 3 last visible give 4; with no laid-out child, -1 + 1 gives 0.
                val visibleItemCount = min(
                    linkGroupEntity.links?.size ?: 0,
                    layoutManager.findLastVisibleItemPosition() + 1,
                )
                // Keeps the maximum, so scrolling back never lowers the stored count.
                if (linkGroupEntity.numScrolledToItems < visibleItemCount) {
                    linkGroupEntity.numScrolledToItems = visibleItemCount
                }
            }
        }

        /**
         * 최대로 보였던 아이템 개수를 세팅함
         */
        private fun updateNumVisibleItems(item: LinkGroupEntity) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                // Same count as in updateScrolledItemCount, taken after the posted layout pass, so
                // it reflects what was on screen right after binding.
                val visibleItemCount = min(
                    item.links?.size ?: 0,
                    layoutManager.findLastVisibleItemPosition() + 1,
                )
                if (item.numVisibleItems < visibleItemCount) {
                    item.numVisibleItems = visibleItemCount
                }
            }
        }
    }
}
