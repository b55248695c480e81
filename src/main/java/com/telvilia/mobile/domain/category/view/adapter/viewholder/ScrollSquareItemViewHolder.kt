/*
 * Shows a category's visible children inside a nested RecyclerView (binding.grid) and logs an
 * exposure for each of them. The init block builds a ScrollSquareItemAdapter and an item
 * decoration once and attaches both to the grid, so later bind calls only hand new data to the
 * same adapter. bind drops hidden children, submits the rest and then logs each one with a 1-based
 * rank. The rank is written as "iconRank" into the event models, but only for the category id
 * "EATS_SERVICE".
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager
import com.telvilia.mobile.domain.category.databinding.ItemCategoryGroupScrollSquareBinding
import com.telvilia.mobile.domain.category.view.adapter.CategoryViewItemInnerEventListener
import com.telvilia.mobile.domain.category.view.adapter.OnCategoryGridItemClickListener
import com.telvilia.mobile.domain.category.view.adapter.ScrollSquareItemAdapter
import com.telvilia.mobile.foundation.util.view.dpToPixels

class ScrollSquareItemViewHolder(
    private val binding: ItemCategoryGroupScrollSquareBinding,
    iconManager: CategoryIconManager?,
    clickListener: OnCategoryGridItemClickListener?,
    private val listener: CategoryViewItemInnerEventListener?
) : CategoryViewHolder(binding.root, iconManager, clickListener) {

    private val adapter: ScrollSquareItemAdapter
    private val itemDecoration: RecyclerView.ItemDecoration

    init {
        // The adapter gets setIconRank as its callback, so rank stamping for its items follows the
        // same "EATS_SERVICE" rule used for exposure logging here.
        adapter = ScrollSquareItemAdapter(binding.root.context, iconManager, clickListener) { categoryId, eventModelList, rank ->
            setIconRank(categoryId, eventModelList, rank)
        }

        itemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val context = binding.root.context
                // If the view is being removed, the position can be RecyclerView.NO_POSITION (-1),
                // and that case falls into the middle-item branch.
                val position = parent.getChildAdapterPosition(view)
                val sidePadding = 10
                val sideMargin = 5

                // The first item gets 10dp left and 5dp right, the last gets 10dp right, and the
                // others get 5dp right. With only one item the first branch wins, so its right
                // offset is 5dp, not 10dp.
                if (position == 0) {
                    outRect.left = sidePadding.dpToPixels(context)
                    outRect.right = sideMargin.dpToPixels(context)
                } else if (position == state.itemCount - 1) {
                    outRect.right = sidePadding.dpToPixels(context)
                } else {
                    outRect.right = sideMargin.dpToPixels(context)
                }

                // Every item gets 10dp above and below, whatever its position.
                outRect.top = sidePadding.dpToPixels(context)
                outRect.bottom = sidePadding.dpToPixels(context)
            }
        }

        binding.grid.apply {
            adapter = this@ScrollSquareItemViewHolder.adapter
            addItemDecoration(itemDecoration)
        }
    }

    override fun bind(vo: CategoryVO?) {
        // A null vo gives null data, so null is submitted and nothing is logged. The filtered list
        // is copied into a new ArrayList before it is submitted.
        val data = vo?.children
            ?.filterNot(CategoryHelper::isHideAllArea)
            ?.let(::ArrayList)

        adapter.submitItems(data)
        // Ranks count only visible children: for children [A, hidden B, C], A gets rank 1 and C
        // gets rank 2.
        data?.forEachIndexed { index, subVo ->
            logExposure(subVo, index + 1)
        }
    }

    /**
     * Callers pass a category id as the first argument. Each model's "iconRank" entry is
     * overwritten with the given index.
     */
    private fun setIconRank(couponId: String, eventModelList: List<EventModel>?, index: Int) {
        if ("EATS_SERVICE" == couponId && eventModelList != null) {
            eventModelList.forEach { it.mandatory.put("iconRank", index) }
        }
    }

    private fun logExposure(vo: CategoryVO, index: Int) {
        // The rank is stamped before the listener is called, so the listener already sees the
        // ranked exposure schemas.
        setIconRank(vo.id, vo.loggingVO?.loggingBypass?.exposureSchemas, index)
        listener?.onInnerEvent(vo, CategoryViewItemInnerEventListener.TargetType.EXPOSURE_SQUARE_CATEGORY)
    }

    companion object
}
