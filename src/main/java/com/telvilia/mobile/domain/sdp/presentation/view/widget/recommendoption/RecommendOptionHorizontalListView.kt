/*
 * Shows a vertical block with an optional top divider, a header and a horizontal list of option
 * items, all filled from a RecommendOptionHorizontalListEntity. adjustStyle applies padding and
 * the divider, while setData binds the header and items. setData creates the adapter and scroll
 * listener on its first non-empty bind and fixes the list height to its tallest item, measured
 * once and cached on the data. It then writes visible and scrolled item counts back onto the
 * entity, which doubles as a HorizontalImpressionable. bindScopedModuleStore should run before
 * setData, or the impression log gets a null tracking logger.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.recommendoption

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewRecommendOptionHorizontalListBinding
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.dto.RecommendOptionHorizontalListEntity
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyStylePadding
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.rds.extension.HeaderUtil
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.math.min

@CommonViewTypeInList(type = "PRODUCT_RECOMMEND_OPTION_HORIZONTAL_LIST")
class RecommendOptionHorizontalListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle), IViewHolder<RecommendOptionHorizontalListEntity>, ProductDetailScopedModuleStoreBinder {

    private val binding: ProductDetailViewRecommendOptionHorizontalListBinding = ProductDetailViewRecommendOptionHorizontalListBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Taken from the inflated RecyclerView in init; if it is not a LinearLayoutManager this is
     * null and both count updates fall back to NO_POSITION.
     */
    private val layoutManager: LinearLayoutManager?
    private var adapter: RecommendOptionHorizontalListViewAdapter? = null
    /**
     * Read only in setData to fetch the tracking logger for impression marking.
     */
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null

    /**
     * The decoration is added here once because adding it per bind would stack its offsets on
     * every rebind.
     */
    init {
        layoutManager = binding.optionListView.layoutManager as? LinearLayoutManager
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayoutCompat.VERTICAL
        setPadding(0, dpToPixels(16, context), 0, 0)
        binding.optionListView.addItemDecoration(ItemDecoration(context))
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    /**
     * A null divider setting leaves the top divider in whatever state an earlier call left it.
     */
    override fun adjustStyle(entity: RecommendOptionHorizontalListEntity?) {
        entity?.entity?.space?.let { applyStylePadding(it) }

        entity?.dividerVO?.top?.let {
            when (it) {
                DividerType.SMALL -> {
                    binding.topDivider.setVisible()
                    binding.topDivider.applyStyle(Divider.Style.HORIZONTAL_SMALL)
                }
                DividerType.MEDIUM -> {
                    binding.topDivider.setVisible()
                    binding.topDivider.applyStyle(Divider.Style.HORIZONTAL_MEDIUM)
                }
                DividerType.NONE -> binding.topDivider.setGone()
            }
        }
    }

    override fun setData(entity: RecommendOptionHorizontalListEntity?) {
        // A missing entity or inner payload hides this whole view and skips all binding.
        val data = entity?.entity ?: run {
            setGone()
            return
        }

        HeaderUtil.bindHeader(binding.header, data.header)

        val items = data.optionList
        // An empty or null list hides only the RecyclerView; the header bound above stays.
        if (items.isNullOrEmpty()) {
            binding.optionListView.setGone()
            return
        }

        // Adapter and scroll listener are created once; later binds reuse them and only swap
        // items.
        if (adapter == null) {
            adapter = RecommendOptionHorizontalListViewAdapter()
            binding.optionListView.adapter = adapter

            binding.optionListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    updateNumScrolledToItems(entity, items.size, dx, dy)
                }
            })
        }

        adapter?.let {
            it.setItems(items)
            // Replaced on every bind so item registration uses the entity from the current call.
            it.setItemBoundListener { view, item -> entity.logListItemEvent(view, item) }
        }

        binding.optionListView.setVisible()

        // Fixing the height to the tallest item stops the list from resizing as taller items
        // scroll in; e.g. item heights 120, 160, 140 px give 160. A value of zero or less means
        // not yet measured, so the cost is paid once per data object. A single item keeps the
        // layout's own height.
        if (items.size > 1) {
            if (data.preMeasuredHeight <= 0) {
                val measuredHeight = measureMaxItemHeight(items, adapter!!)
                data.preMeasuredHeight = measuredHeight
            }
            binding.optionListView.layoutParams.height = data.preMeasuredHeight
        }

        // Impression marking happens only when the payload carries logging data.
        if (data.logging != null) {
            ViewEventLogHelper.logImpressionMarking(scopedModuleStore?.trackingLogger?.value, this, entity)
        }

        updateNumVisibleItems(entity, items.size)
    }

    /**
     * Builds a throwaway holder per non-null item in a detached FrameLayout and binds it through
     * the real adapter, so sizes match what the list will render. UNSPECIFIED specs let each item
     * take its natural size. Returns 0 for an empty list.
     */
    private fun measureMaxItemHeight(items: List<OptionItemInfo>, adapter: RecommendOptionHorizontalListViewAdapter): Int {
        var maxHeight = 0
        val measureParent = FrameLayout(context)
        val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        items.forEachIndexed { position, item ->
            if (item != null) {
                val viewHolder = adapter.onCreateViewHolder(measureParent, 0)
                adapter.onBindViewHolder(viewHolder, position)
                viewHolder.itemView.measure(w, h)
                maxHeight = maxOf(maxHeight, viewHolder.itemView.measuredHeight)
            }
        }
        return maxHeight
    }

    private fun RecommendOptionHorizontalListEntity.logListItemEvent(view: View, data: OptionItemInfo) {
        // The vendor item id is passed through as is and may be null.
        ImplicitManager.getInstance().registerWidget(view, this, "LIST_ITEM", data.itemBasicInfo?.vendorItemId)
    }

    /**
     * Only rightward scrolls (dx > 0) count, and the stored value only grows. For example, with 10
     * items and last visible position 3, it becomes 4, capped at itemSize.
     */
    private fun updateNumScrolledToItems(impressionable: HorizontalImpressionable, itemSize: Int, dx: Int, dy: Int) {
        if (dx > 0) {
            val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION

            val numScrolledToItems = min(itemSize, lastVisibleItemPosition + 1) // increase lastVisibleItemPosition by 1 because is starting with 0
            if (impressionable.numScrolledToItems < numScrolledToItems) {
                impressionable.numScrolledToItems = numScrolledToItems
            }
        }
    }

    private fun updateNumVisibleItems(impressionable: HorizontalImpressionable, itemSize: Int) {
        // Posted so positions are read after the RecyclerView has laid out the new items. For
        // example, first visible 0 and last 2 give 3. Like the scrolled count, the value only
        // grows.
        binding.optionListView.post {
            val firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
            val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION
            val numberOfVisibleItems = min(itemSize, lastVisibleItemPosition - firstVisibleItemPosition + 1) // increase lastVisibleItemPosition by 1 because is starting with 0
            if (impressionable.numVisibleItems < numberOfVisibleItems) {
                impressionable.numVisibleItems = numberOfVisibleItems
            }
        }
    }

    /**
     * Gives 16dp outer margins at the list's two ends and an 8dp gap after every item but the
     * last. The item count comes from the layout state, not the adapter.
     */
    class ItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val startMarginBySpaceInPixel = dpToPixels(16, context)
            val interItemSpaceInPixel = dpToPixels(8, context)
            val lastItemIndex = state.itemCount - 1

            // A lone item gets 16dp on both sides; otherwise three items get (16,8), (0,8), (0,16)
            // as left/right.
            if (position == 0 && lastItemIndex == 0) {
                outRect.left = startMarginBySpaceInPixel
                outRect.right = startMarginBySpaceInPixel
                return
            }

            when (position) {
                0 -> {
                    outRect.left = startMarginBySpaceInPixel
                    outRect.right = interItemSpaceInPixel
                }
                lastItemIndex -> {
                    outRect.left = 0
                    outRect.right = startMarginBySpaceInPixel
                }
                else -> {
                    outRect.left = 0
                    outRect.right = interItemSpaceInPixel
                }
            }
        }
    }
}
