/*
 * Shows a group of category links as an optional header above a horizontal, image-based
 * RecyclerView, or hides the whole block when the group is null or has no links. bindItem applies
 * margins from the group's style, rebuilds the header, hands the links to the inner adapter and
 * then records on the entity how many items were seen. The init block must install the layout
 * manager and adapter before any bind, because bindLinks only finds the adapter by casting and
 * otherwise does nothing. Item clicks travel from the inner view holder through the adapter's
 * listener, which is the VH itself, to onItemClick and then the navigator. The entity field set on
 * each non-empty bind is shared with the scroll listener, which raises that entity's scrolled
 * count.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.presentation.view.widget.HorizontalCategoryImageItemViewV2
import com.telvilia.mobile.foundation.util.view.Dp

class HorizontalCategoryImageListVHFactory : CommonViewHolderFactory<LinkGroupEntity?> {
    override fun createViewHolder(parent: ViewGroup): VH {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.plp_view_category_image_list, parent, false)
        return VH(view)
    }

    /**
     * Implements CategoryItemClickListener so the inner adapter can report item clicks back to
     * this holder, which owns the navigator.
     */
    inner class VH(view: View) : CommonViewHolder<LinkGroupEntity?>(view), CategoryItemClickListener {
        private val rootView: View = view
        /**
         * Set only by a non-empty bind; the scroll listener reads it to know which group's
         * counters to update.
         */
        private var entity: LinkGroupEntity? = null
        
        /**
         * Both collaborators are looked up from the module container on first use, not at
         * construction.
         */
        private val navigator: ListItemEntityNavigator by createLazy(ListItemEntityNavigator::class) { findModuleContainer() }
        private val trackingLogger: TrackingLogger by createLazy(TrackingLogger::class) { findModuleContainer() }

        /**
         * The views are found lazily, but init touches recyclerView, so that lookup happens as
         * soon as the holder is built.
         */
        private val layoutContainer: LinearLayout by lazy {
            rootView.findViewById<LinearLayout>(R.id.layoutContainer)
        }

        private val headerContainer: FrameLayout by lazy {
            rootView.findViewById<FrameLayout>(R.id.headerContainer)
        }

        private val recyclerView: RecyclerView by lazy {
            rootView.findViewById<RecyclerView>(R.id.recyclerView)
        }

        override fun bindItem(item: LinkGroupEntity?) {
            // Hides all three views, so a recycled holder shows nothing of the group it displayed
            // before.
            if (item == null || item.links.isNullOrEmpty()) {
                layoutContainer.visibility = View.GONE
                headerContainer.visibility = View.GONE
                recyclerView.visibility = View.GONE
                return
            }
            // Undoes an earlier hide; the header and list visibility are set by bindHeader and
            // bindLinks.
            layoutContainer.visibility = View.VISIBLE

            entity = item
            // A divider forces top and bottom margins to zero while the side margins still follow
            // the style.
            applyStyleMargins(item.style, item.dividerVO != null)
            bindHeader(item.groupHeader)
            bindLinks(item.links)
            markLogSent(item)

            postVisibleCount(item)
            ViewEventLogHelper.logImpressionMarking(trackingLogger, rootView, item)
        }

        /**
         * For example, a style with topSpace 12 gives a top margin of 12 dp converted to pixels,
         * or 0 when a divider is present; a null style leaves the margins unchanged.
         */
        private fun applyStyleMargins(style: StyleVO?, isDivider: Boolean) {
            if (style != null) {
                // Nothing changes when the params are missing or are not MarginLayoutParams.
                rootView.layoutParams?.let {
                    if (it is ViewGroup.MarginLayoutParams) {
                        if (isDivider) {
                            it.topMargin = 0
                            it.bottomMargin = 0
                        } else {
                            it.topMargin = Dp.viewToPixels(rootView, style.topSpace)
                            it.bottomMargin = Dp.viewToPixels(rootView, style.bottomSpace)
                        }
                        it.leftMargin = Dp.viewToPixels(rootView, style.leftSpace)
                        it.rightMargin = Dp.viewToPixels(rootView, style.rightSpace)
                    }
                }
            }
        }

        private fun bindHeader(headerVO: HeaderVO?) {
            // A new header view is built on every bind; a null result hides the container.
            val headerView = CommonHeaderViewFactory()?.createdHeaderView(rootView.context, headerVO, null)
            if (headerView != null) {
                headerContainer.visibility = View.VISIBLE
                // Clears any header from an earlier bind so recycled holders do not stack headers.
                headerContainer.removeAllViews()
                headerContainer.addView(headerView)
                // Sizes are set after addView, because addView assigns default layout params to a
                // view that has none.
                headerView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                headerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                headerContainer.visibility = View.GONE
            }
        }

        private fun bindLinks(links: List<LinkVO?>?) {
            if (!links.isNullOrEmpty()) {
                recyclerView.visibility = View.VISIBLE
                // Safe cast: with no CategoryImageListAdapter installed, the list stays visible
                // but is not refilled.
                val adapter = recyclerView.adapter as? CategoryImageListAdapter
                adapter?.setItems(links)
            } else {
                recyclerView.visibility = View.GONE
            }
        }

        private fun markLogSent(item: LinkGroupEntity) {
            // The sent flag is set only when a loggingBypass value is present.
            if (item.loggingVO != null && item.loggingVO!!.loggingBypass != null) {
                item.loggingVO!!.logSent = true
            }
        }

        private fun postVisibleCount(entity: LinkGroupEntity) {
            // Posted so the count is taken after the RecyclerView has laid out the new items.
            recyclerView.post { updateVisibleCount(entity) }
        }

        private fun updateVisibleCount(entity: LinkGroupEntity) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            if (layoutManager != null) {
                val linkSize = entity.links?.size ?: 0
                // With 10 links and last visible position 3 this gives 4; a position of -1
                // (nothing laid out) gives 0, and min keeps the value within the link count.
                val visibleItems = Math.min(linkSize, layoutManager.findLastVisibleItemPosition() + 1)
                // Only ever raised, so the entity keeps the largest count across rebinds.
                if (entity.numVisibleItems < visibleItems) {
                    entity.numVisibleItems = visibleItems
                }
            }
        }

        /**
         * Wraps the tapped link and its logging data in a LinkEntity so the navigator receives the
         * same entity type the list uses elsewhere.
         */
        override fun onItemClick(itemView: View, linkVO: LinkVO) {
            val linkEntity = LinkEntity().apply {
                link = linkVO
                loggingVO = linkVO.loggingVO
            }
            navigator?.landing(linkEntity, itemView)
        }

        init {
            // Adds 8 dp before the first item, 8 dp after the last and no space between items.
            recyclerView.addItemDecoration(SpacesItemDecoration(8, 8, 0))
            recyclerView.setHasFixedSize(true)
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    entity?.let {
                        // Only rightward scrolls (dx > 0) can reveal new items in this horizontal
                        // list, so other scrolls are ignored.
                        if (dx > 0) {
                            updateScrolledItems(it)
                        }
                    }
                }

                private fun updateScrolledItems(entity: LinkGroupEntity) {
                    updateScrolledCount(entity)
                }

                private fun updateScrolledCount(entity: LinkGroupEntity) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    if (layoutManager != null) {
                        val linkSize = entity.links?.size ?: 0
                        // Same clamping as updateVisibleCount: last visible position plus one,
                        // capped at the link count.
                        val scrolledItems = Math.min(linkSize, layoutManager.findLastVisibleItemPosition() + 1)
                        // Kept separate from numVisibleItems and, like it, only ever increases.
                        if (entity.numScrolledToItems < scrolledItems) {
                            entity.numScrolledToItems = scrolledItems
                        }
                    }
                }
            })

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            // The adapter reports clicks to this VH through the listener.
            recyclerView.adapter = CategoryImageListAdapter().apply {
                this.listener = this@VH
            }
        }

        inner class SpacesItemDecoration(
            private val firstSpace: Int = 0,
            private val lastSpace: Int = 0,
            private val middleSpace: Int = 0,
        ) : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                when {
                    // A list with a single item matches this branch, so that item gets the left
                    // space but no right space.
                    parent.getChildAdapterPosition(view) == 0 ->
                        // first item
                        outRect.left = Dp.viewToPixels(view, firstSpace)

                    // Compared with state.itemCount, the adapter's current count during layout.
                    parent.getChildAdapterPosition(view) == state.itemCount - 1 -> {
                        // last item
                        outRect.left = Dp.viewToPixels(view, middleSpace)
                        outRect.right = Dp.viewToPixels(view, lastSpace)
                    }
                    else ->
                        outRect.left = Dp.viewToPixels(view, middleSpace)
                }
            }
        }

        private inner class CategoryImageListAdapter(var listener: CategoryItemClickListener? = null
        ) : RecyclerView.Adapter<CategoryImageListAdapter.CategoryImageItemViewHolder>() {
            /**
             * Holds its own copy of the links, so later changes to the caller's list do not reach
             * the adapter.
             */
            private var items: MutableList<LinkVO?> = mutableListOf()

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryImageItemViewHolder {
                val view = HorizontalCategoryImageItemViewV2(parent.context)
                return CategoryImageItemViewHolder(view)
            }

            override fun onBindViewHolder(holder: CategoryImageItemViewHolder, position: Int) {
                holder.bind(items[position])
            }

            override fun getItemCount(): Int = items.size

            /**
             * Replaces the whole list and redraws every item, with no per-item diffing.
             */
            fun setItems(items: List<LinkVO?>) {
                this.items.clear()
                this.items.addAll(items)
                @Suppress("NotifyDataSetChanged")
                notifyDataSetChanged()
            }

            private inner class CategoryImageItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
                private val rootView: View = view

                @SuppressLint("ClickableViewAccessibility")
                fun bind(vo: LinkVO?) {
                    // Null entries keep their slot in the list but are hidden.
                    if (vo != null) {
                        rootView.visibility = View.VISIBLE
                        if (rootView is HorizontalCategoryImageItemViewV2) {
                            rootView.bind(vo)
                        }
                        // The listener is set again on every bind so the click always carries the
                        // link currently shown.
                        ClickHookDispatcher.setOnClickListener(rootView) { onItemClicked(vo, it) }
                    } else {
                        rootView.visibility = View.GONE
                    }
                }

                private fun onItemClicked(vo: LinkVO, view: View) {
                    // Passes the holder's itemView, the same view as rootView, so the navigator
                    // gets the tapped card.
                    listener?.onItemClick(itemView, vo)
                }
            }
        }
    }

    /**
     * Callback from the inner adapter to its owning VH when a link item is tapped.
     */
    interface CategoryItemClickListener {
        fun onItemClick(itemView: View, linkVO: LinkVO)
    }
}
