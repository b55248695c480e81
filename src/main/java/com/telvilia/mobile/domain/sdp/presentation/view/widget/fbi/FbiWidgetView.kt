/*
 * Shows a titled widget of items, either as one full-width item view or as a scrolling list, and
 * records how far the user scrolled for exposure logging. setData clears the scroll counters,
 * hides every part when the data or its title or items are missing, and otherwise picks the single
 * view for one item or the list for more. While the list is shown, a scroll listener updates the
 * counters each time scrolling stops. onDetachedFromWindow writes the counters into the stored
 * logging schema and sends it. Two item decorations shape the list: one sets edge and gap spacing,
 * and one gives every item the same height.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.fbi

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemFbiListWidgetBinding
import com.telvilia.mobile.domain.sdp.dto.FbiWidgetDTO
import com.telvilia.mobile.domain.sdp.dto.FbiWidgetEntity
import com.telvilia.mobile.domain.sdp.dto.FbiWidgetItemVO
import com.telvilia.mobile.domain.sdp.dto.FbiWidgetVO
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.updateVisibility
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.makeVisible
import com.telvilia.mobile.rds.parts.util.setGone

@CommonViewTypeInList(type = "PRODUCT_DETAIL_FBI_WIDGET")
class FbiWidgetView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), IViewHolder<FbiWidgetEntity> {

    /**
     * The first access is in init, so inflation happens during construction and attaches the
     * layout to this view.
     */
    private val binding by lazy { inflateBinding(context, view = this) }
    private val itemListAdapter = FbiWidgetItemListAdapter()
    /**
     * These three counters are what onDetachedFromWindow reports; resetState zeroes them on every
     * setData.
     */
    private var lastVisibleIndex = 0
    private var scrolledItemCount = 0
    private var visibleItemCount = 0
    /**
     * Stays null unless setData reaches the visible path, so only shown data gets its schema
     * filled on detach.
     */
    private var logging: LoggingVO? = null
    /**
     * Counts are taken only when scrolling settles to idle, not on every scroll frame.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                setNumOfScrolledItems(recyclerView)
            }
        }
    }

    /**
     * Counts the items from the start through the last visible one, capped by the adapter size.
     * With 10 items and last visible position 2 the result is 3. It is 0 when the layout manager
     * is not a LinearLayoutManager, or when nothing is visible and the position is NO_POSITION
     * (-1).
     */
    private fun countVisibleItems(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        lastVisibleIndex = layoutManager?.findLastVisibleItemPosition() ?: 0
        return minOf(itemCount, layoutManager?.let { lastVisibleIndex + 1 } ?: 0)
    }

    /**
     * visibleItemCount keeps the latest value, and scrolledItemCount keeps the largest ever seen.
     * Scrolling to 5 visible and back to 3 leaves visible at 3 and scrolled at 5.
     */
    private fun setNumOfScrolledItems(recyclerView: RecyclerView) {
        visibleItemCount = countVisibleItems(recyclerView)
        if (scrolledItemCount < visibleItemCount) {
            scrolledItemCount = visibleItemCount
        }
    }

    /**
     * Runs first in setData so a rebound view does not report counts or logging from its previous
     * data.
     */
    private fun resetState() {
        lastVisibleIndex = 0
        scrolledItemCount = 0
        visibleItemCount = 0
        logging = null
    }

    /**
     * The spacing decoration is added once here; the uniform-height one is added in setData.
     */
    init {
        orientation = VERTICAL
        binding.fbiListView.adapter = itemListAdapter
        binding.fbiListView.addItemDecoration(ItemDecoration())
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun adjustStyle(entity: FbiWidgetEntity) {
        // do nothing
    }

    override fun onDetachedFromWindow() {
        // The counts go into the mandatory map only when logging and its schema parts exist.
        logging?.exposureSchema?.mandatory?.apply {
            put("lastVisibleItemIndex", lastVisibleIndex)
            put("numScrolledToItems", scrolledItemCount)
            put("numVisibleItems", visibleItemCount)
        }

        ComponentLogFacade.sendExposureLogs(logging)
        super.onDetachedFromWindow()
    }

    override fun setData(entity: FbiWidgetEntity?) {
        resetState()
        val vo = (entity?.entity as FbiWidgetDTO?)?.data as FbiWidgetVO?
        val isFlexboxWidget = vo?.fbiItemList?.any { it?.pricingUnitFlexbox != null } == true

        // The flexbox check runs before the null check, so it only adds the decoration when vo is
        // non-null.
        if (isFlexboxWidget) {
            binding.fbiListView.addItemDecoration(UniformHeightItemDecoration())
        }

        if (vo == null) {
            setVisible(false)
            return
        }

        // The A/B logging is sent before the title and list checks, so any non-null vo sends it,
        // even one that ends up hidden.
        ComponentLogFacade.sendExposureLogs(vo.abLogging)

        if (vo.title.isNullOrEmpty() || vo.fbiItemList.isNullOrEmpty()) {
            setVisible(false)
            return
        }

        // The property is read again because the check above cannot smart-cast it.
        val items = vo.fbiItemList ?: return
        setVisible(true)
        logging = vo.logging
        binding.title.renderRichTextWithFlag(vo.title)

        // With one item the list stays hidden and no scroll listener is attached, so the three
        // counters stay at 0.
        if (items.size == 1) {
            binding.fbiListView.setGone()
            binding.fbiItem.makeVisible()
            binding.fbiItem.bindItem(
                items.single(),
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        } else {
            binding.fbiItem.setGone()
            binding.fbiListView.makeVisible()
            // Starts the list at its first item each time data is bound.
            binding.fbiListView.scrollToPosition(0)
            itemListAdapter.setItems(items) { view, position ->
                logItemClick(vo, view, position)
            }
            // Removing before adding keeps a single registration across repeated setData calls.
            binding.fbiListView.removeOnScrollListener(scrollListener)
            binding.fbiListView.addOnScrollListener(scrollListener)
        }
    }

    /**
     * All parts switch together, so a hidden widget takes no space from its title, divider or
     * bottom spacing.
     */
    private fun setVisible(visible: Boolean) {
        binding.appendBottom.updateVisibility(visible)
        binding.divider.updateVisibility(visible)
        binding.title.updateVisibility(visible)
        binding.fbiListView.updateVisibility(visible)
        binding.fbiItem.updateVisibility(visible)
    }

    companion object {
        private fun inflateBinding(
            context: Context,
            view: FbiWidgetView
        ): ProductDetailViewItemFbiListWidgetBinding =
            ProductDetailViewItemFbiListWidgetBinding.inflate(LayoutInflater.from(context), view)

        private fun logItemClick(vo: FbiWidgetVO, view: View, position: Int) {
            // The list position is looked up in the data; a position out of range gives null and
            // attaches nothing.
            val item = vo.fbiItemList?.getOrNull(position)

            if (item != null) {
                ImplicitManager.getInstance().attachLogging(view, item, "LIST_ITEM", item.vendorItemId)
            }
        }
    }

    /**
     * Makes all list items one height. It measures each item once with no size limits, keeps the
     * tallest height, and sets every item to that height minus 4dp. Example: a tallest height of
     * 200px at density 2 gives 200 - 8 = 192px.
     */
    private class UniformHeightItemDecoration : RecyclerView.ItemDecoration() {
        private var itemHeight = 0
        private var hasFlexboxItems = false

        private fun refreshItemView(view: View) {
            val itemView = (view as? FbiWidgetItemView)
            itemView?.stretchToFill()
        }

        private fun checkFlexboxItems(recyclerView: RecyclerView): Boolean {
            return (recyclerView.adapter as? FbiWidgetItemListAdapter)
                ?.itemList.orEmpty()
                .any { it?.pricingUnitFlexbox != null }
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val adapter = parent.adapter as? FbiWidgetItemListAdapter

            // Creates a separate holder used only to measure items; it is never shown.
            val holder = adapter?.onCreateViewHolder(parent, 0)

            // Measure every item once and use the tallest height for all items
            if (itemHeight == 0 && holder != null) {
                // Measuring runs while itemHeight is 0. If every measured height is 0, it runs
                // again on later calls.
                val itemCount = parent.adapter?.itemCount ?: 0

                for (position in 0 until itemCount) {
                    (parent.adapter as FbiWidgetItemListAdapter).itemList?.getOrNull(position)?.let { item ->
                        holder.bind(item)
                        holder.itemView.measure(
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        itemHeight = maxOf(itemHeight, holder.itemView.measuredHeight)
                    }
                }

                // Computed once with the height and used for every item after that.
                hasFlexboxItems = checkFlexboxItems(parent)
            }

            // The height is changed only if the result is positive.
            if (itemHeight - dpToPixels(4, parent.context) > 0) {
                view.layoutParams?.let {
                    it.height = itemHeight - dpToPixels(4, parent.context)
                    view.layoutParams = it
                }
            }

            if (hasFlexboxItems) {
                refreshItemView(view)
            }
        }
    }

    /**
     * Adds 16dp before the first item, 16dp after the last and 8dp between items. A single item
     * gets 16dp on both sides.
     */
    private class ItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val adapter = parent.adapter
            val lastPosition = (adapter?.itemCount ?: 0) - 1
            val currentPosition = parent.getChildAdapterPosition(view)
            val left = if (currentPosition == 0) 16 else 0
            val right = if (currentPosition == lastPosition) 16 else 8

            outRect.left = dpToPixels(left, parent.context)
            outRect.right = dpToPixels(right, parent.context)
        }
    }
}
