/*
 * Shows a group's items as a looping horizontal pager: an InfiniteCommonListAdapter repeats the
 * items, a PagerSnapHelper settles one item per gesture, and a page indicator tracks the real item
 * index. While scrolling, each visible child shrinks by its distance from the list centre; when
 * scrolling stops, the child nearest the centre is mapped back to its real index for the
 * indicator. bindData pulls the item list out of the entity, applies spacing, submits it, and only
 * on the first bind with an empty adapter jumps to the middle of the virtual range and sizes the
 * indicator.
 */
package com.telvilia.mobile.commonui.widget.commonlist.horizontallist

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.widget.CouponProductGroupEntity
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.databinding.ItemHorizontalPagerSectionBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors
import kotlin.math.abs

internal class HorizontalPagerSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ItemHorizontalPagerSectionBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The adapter's dependencies are fetched from the application's Hilt entry points, since a
     * custom view is not injected directly.
     */
    private val adapter = InfiniteCommonListAdapter(
        viewTypeManager = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).commonViewTypeStore,
        dynamicViewTypeManager = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).dynamicCommonVHFactoryManager,
        crashlyticsWrapper = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).crashlytics,
    )

    init {
        binding.recyclerView.run {
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Leaves outRect untouched, so no spacing is added; this hook only sets scale at
                // layout time, full size for the item whose real index equals the indicator's page
                // and 0.91 for every other item.
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val realPosition = this@HorizontalPagerSectionView.adapter.toRealPosition(parent.getChildAdapterPosition(view))
                    val currentPosition = binding.horizontalPagerIndicator.currentPage
                    if (realPosition == currentPosition) {
                        view.scaleX = 1f
                        view.scaleY = 1f
                    } else {
                        view.scaleX = 0.91f
                        view.scaleY = 0.91f
                    }
                }
            })

            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@HorizontalPagerSectionView.adapter
            // Attached after the layout manager and adapter are set, so snapping works on the
            // horizontal linear layout.
            PagerSnapHelper().attachToRecyclerView(this)

            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only the idle state updates the indicator, so it changes once per settled
                    // page rather than on every scroll frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val snapPosition = recyclerView.findCenterPosition()
                        binding.horizontalPagerIndicator.setCurrentPage(this@HorizontalPagerSectionView.adapter.toRealPosition(snapPosition))
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val centerX = recyclerView.width / 2

                    for (i in 0 until recyclerView.childCount) {
                        val child = recyclerView.getChildAt(i)

                        val childCenterX = (child.left + child.right) / 2
                        val distance = Math.abs(centerX - childCenterX)

                        // Scale falls linearly with distance from the centre and is floored at
                        // 0.9. Example: width 1000 gives centerX 500; a child centred at 750 is
                        // 250 away, so the scale is 1 - 0.5 × 0.1 = 0.95, and any child 500 or
                        // more away gets 0.9.
                        val scale = 1f - (distance.toFloat() / centerX) * 0.1f
                        child.scaleX = scale.coerceAtLeast(0.9f)
                        child.scaleY = scale.coerceAtLeast(0.9f)
                    }
                }

            })
        }
    }

    /**
     * 각 아이템 중 중앙 지점과 거리가 가장 가까운 하나의 아이템(뷰)을 찾아서 해당되는 [RecyclerView.ViewHolder] 의 position 을 반환
     *
     * @sample
     * <pre>
     *       | 적당한 뷰 사이 |
     * |-----|--------------|--|             |
     * |     |      V       |  |             |
     * |  1  |      2       |  |      3      |
     * |     |--------------|--|             |
     * |                     |              |
     * |---------------------|--------------|
     * </pre>
     *
     * @return viewHolder position. 찾지 못하면 [RecyclerView.NO_POSITION] 반환
     */
    private fun RecyclerView.findCenterPosition(): Int {
        val centerX = width / 2
        var closePosition = RecyclerView.NO_POSITION
        var minDistance = Int.MAX_VALUE
        this.children.forEach {
            val childCenterX = (it.left + it.right) / 2
            val distance = abs(centerX - childCenterX)
            // The strict comparison keeps the first child found on a tie.
            if (minDistance > distance) {
                minDistance = distance
                closePosition = getChildAdapterPosition(it)
            }
        }
        return closePosition
    }

    private fun updateIndicator(list: List<*>) {
        val count = list.count()
        // One item or none hides the indicator, matching the adapter, which loops only when it
        // holds more than one item.
        if (count > 1) {
            binding.horizontalPagerIndicator.setPageCount(count)
            binding.horizontalPagerIndicator.setVisible()
        } else {
            binding.horizontalPagerIndicator.setGone()
        }
    }

    private fun submitList(list: List<*>) {
        adapter.setAndNotify(list)
    }

    /**
     * Only a MixedProductGroupEntity with a style changes spacing: topSpace and bottomSpace become
     * the list's vertical padding, innerBottomSpace becomes the root's bottom padding, and
     * horizontal padding is kept.
     */
    private fun applyStyle(entity: CommonListEntity) {
        (entity as? MixedProductGroupEntity)?.style?.let {
            (binding.recyclerView).setPadding(
                binding.recyclerView.paddingStart,
                Dp.toPixels(it.topSpace, context),
                binding.recyclerView.paddingEnd,
                Dp.toPixels(it.bottomSpace, context)
            )
            binding.root.setPadding(
                binding.root.paddingStart,
                binding.root.paddingTop,
                binding.root.paddingEnd,
                Dp.toPixels(it.innerBottomSpace, context)
            )
        }
    }

    /**
     * With 3 items the virtual count is 2147483646, so the middle is 1073741823, which maps to
     * real item 0, leaving room to scroll both ways.
     */
    private fun scrollToCenter() {
        binding.recyclerView.scrollToPosition(adapter.getMiddlePosition())
    }

    private fun extractItems(entity: CommonListEntity): List<*> {
        // The first matching branch wins, so the specific group types are tested before GroupBase;
        // a null list from any branch becomes an empty list.
        return when (entity) {
            is MixedProductGroupEntity -> entity.productEntities
            is CouponProductGroupEntity -> entity.productEntities
            is GroupBase -> entity.entityList
            else -> emptyList<Any>()
        } ?: emptyList<Any>()
    }

    fun bindData(entity: CommonListEntity) {
        val list = extractItems(entity)
        // Read before submitList, so it is true only when the adapter was empty before this bind;
        // later binds keep the scroll position and the indicator's page count.
        val shouldUpdate = adapter.itemCount == 0
        applyStyle(entity)
        submitList(list)

        if (shouldUpdate) {
            scrollToCenter()
            updateIndicator(list)
        }
    }

}
