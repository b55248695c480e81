/*
 * Shows a product's options as a horizontal strip of cards inside a list row registered for the
 * PRODUCT_OPTION_ATTR_COMPARISON_LIST type. setData does all the work. It hides the row or the
 * strip when data is missing, hands the option list to an adapter created on first use, and pins
 * the strip height to the tallest card. It then posts a scroll to the selected option and a
 * visible-item count, so both run after layout. Scroll events and that posted count raise two
 * impression counters on the entity, and neither counter ever goes down. The scoped module store
 * must be bound before setData, or impression marking gets no tracking logger.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optioncomparison

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewOptionComparisonListBinding
import com.telvilia.mobile.domain.sdp.dto.OptionComparisonListDTO
import com.telvilia.mobile.domain.sdp.dto.OptionComparisonListEntity
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyStylePadding
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable.CenterLinearLayoutManager
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

@CommonViewTypeInList(
    type = "PRODUCT_OPTION_ATTR_COMPARISON_LIST"
)
class OptionComparisonListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), IViewHolder<OptionComparisonListEntity>,
    ProductDetailScopedModuleStoreBinder {

    /**
     * Inflated straight into this layout, so the strip becomes a child of this view.
     */
    private val binding: ProductDetailViewOptionComparisonListBinding =
        ProductDetailViewOptionComparisonListBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    private var adapter: OptionComparisonListViewAdapter? = null

    private var scopedModuleStore: ProductDetailScopedModuleStore? = null

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        this.orientation = VERTICAL
        binding.optionListView.addItemDecoration(ItemDecoration(context))
        // Horizontal and not reversed, so position 0 sits at the left edge.
        binding.optionListView.layoutManager = CenterLinearLayoutManager(
            context,
            LinearLayoutCompat.HORIZONTAL,
            false
        )
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    override fun adjustStyle(data: OptionComparisonListEntity?) {
        // Padding is applied only when the entity carries spacing; otherwise the current padding
        // stays.
        data?.entity?.space?.let { space -> applyStylePadding(this, space) }
    }

    override fun setData(data: OptionComparisonListEntity?) {
        val entity = data?.entity
        // Missing data hides the whole row, while an empty option list hides only the strip.
        if (data == null || entity == null) {
            this.setGone()
            return
        }

        val optionList = entity.optionList
        if (optionList.isNullOrEmpty()) {
            binding.optionListView.setGone()
            return
        }

        // The adapter and its scroll listener are created on the first bind only; later binds
        // reuse them and just swap the items.
        if (adapter == null) {
            adapter = OptionComparisonListViewAdapter()
            binding.optionListView.adapter = adapter
            binding.optionListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recordScrollImpression(this@OptionComparisonListView, data, optionList.size, dx, dy)
                }
            })
        }

        adapter?.setItems(optionList)

        binding.optionListView.setVisible()

        // With one option the strip keeps its layout height. With two or more, it is pinned to the
        // tallest card, so cards of uneven height don't change the row height.
        if (optionList.size > 1) {
            // The tallest item height is measured once and cached on the entity
            if (entity.preMeasuredHeight <= 0) {
                entity.preMeasuredHeight = measureMaxItemHeight(optionList, adapter!!)
            }

            binding.optionListView.layoutParams.height = entity.preMeasuredHeight
        }

        // Posted so the scroll runs after the new items are laid out.
        post {
            postScrollToSelected(this, entity)
        }

        entity.logging?.let {
            // A missing store or logger is passed on as null.
            ViewEventLogHelper.logImpressionMarking(scopedModuleStore?.trackingLogger?.value, this, data)
        }

        postVisibleCount(data, optionList.size)
    }

    /**
     * Builds a throwaway holder for each non-null item, binds it, and measures it with UNSPECIFIED
     * specs (mode 0), so each card reports its natural height. For example, heights of 120, 150
     * and 140 px give 150. Returns 0 when every item is null.
     */
    private fun measureMaxItemHeight(
        items: List<OptionItemInfo?>,
        adapter: OptionComparisonListViewAdapter
    ): Int {
        var maxHeight = 0

        val parent = FrameLayout(context)
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, 0)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, 0)

        items.forEachIndexed { position, item ->
            if (item != null) {
                val viewHolder = adapter.onCreateViewHolder(parent, 0)
                adapter.onBindViewHolder(viewHolder, position)
                viewHolder.itemView.measure(widthMeasureSpec, heightMeasureSpec)
                val itemHeight = viewHolder.itemView.measuredHeight

                if (itemHeight > maxHeight) {
                    maxHeight = itemHeight
                }
            }
        }

        return maxHeight
    }

    private fun scrollToSelectedOption(entity: OptionComparisonListDTO?) {
        val items = entity?.optionList

        if (items.isNullOrEmpty()) return

        // Scrolls to the first selected option only; with none selected, nothing moves.
        items.forEachIndexed { index, item ->
            if (item?.selected == true) {
                val layoutManager = binding.optionListView.layoutManager as? CenterLinearLayoutManager
                layoutManager?.smoothScrollToPositionSilently(
                    binding.optionListView,
                    RecyclerView.State(),
                    index
                )
                return
            }
        }
    }

    /**
     * Counts only rightward scrolls (dx > 0): the last visible position plus one, capped at
     * itemCount, and kept only if larger. With 5 items and position 2 the last visible, the count
     * becomes 3; scrolling back left never lowers it.
     */
    private fun updateScrolledCount(entity: HorizontalImpressionable, itemCount: Int, dx: Int, dy: Int) {
        if (dx > 0) {
            val layoutManager = binding.optionListView.layoutManager as? CenterLinearLayoutManager
            val lastVisibleItem = layoutManager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION
            val currScrolledItemCount = minOf(itemCount, lastVisibleItem + 1)
            if (entity.numScrolledToItems < currScrolledItemCount) {
                entity.numScrolledToItems = currScrolledItemCount
            }
        }
    }

    private fun postVisibleCount(data: OptionComparisonListEntity, itemCount: Int) {
        // Posted on the strip so the count reads positions after layout.
        binding.optionListView.post {
            updateVisibleCount(this, itemCount, data)
        }
    }

    /**
     * Gives 16dp margins at both ends of the strip and a 12dp gap between neighbours, by padding
     * the right side of each card.
     */
    class ItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            val outerSpace = dpToPixels(16, context)
            val innerSpace = dpToPixels(12, context)
            val itemCount = state.itemCount

            // Outer padding on the list edges, a fixed gap between items
            when {
                // With 3 cards, position 0 gets left 16 and right 12, position 1 gets left 0 and
                // right 12, and position 2 gets left 0 and right 16. A single card gets 16 on both
                // sides.
                position == 0 && itemCount == 1 -> {
                    outRect.left = outerSpace
                    outRect.right = outerSpace
                }
                position == 0 -> {
                    outRect.left = outerSpace
                    outRect.right = innerSpace
                }
                position == itemCount - 1 -> {
                    outRect.left = 0
                    outRect.right = outerSpace
                }
                else -> {
                    outRect.left = 0
                    outRect.right = innerSpace
                }
            }
        }
    }

    /**
     * Static helpers that take the view as a parameter; they can reach its private members because
     * they are declared inside the same class.
     */
    companion object {
        private fun recordScrollImpression(
            view: OptionComparisonListView,
            data: HorizontalImpressionable,
            itemCount: Int,
            dx: Int,
            dy: Int
        ) {
            view.updateScrolledCount(data, itemCount, dx, dy)
        }

        private fun postScrollToSelected(
            view: OptionComparisonListView,
            entity: OptionComparisonListDTO
        ) {
            view.scrollToSelectedOption(entity)
        }

        private fun updateVisibleCount(
            presentView: OptionComparisonListView,
            itemCount: Int,
            data: HorizontalImpressionable
        ) {
            val layoutManager = presentView.binding.optionListView.layoutManager as? CenterLinearLayoutManager
            val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
            // The visible span is last minus first plus one, capped at itemCount; first 1 and last
            // 3 give 3. Like the scrolled count, it only rises.
            val currVisibleItemCount = minOf(
                itemCount,
                (layoutManager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION) - firstVisibleItem + 1
            )

            if (data.numVisibleItems < currVisibleItemCount) {
                data.numVisibleItems = currVisibleItemCount
            }
        }
    }
}
