/*
 * Shows a category's children in the grid RecyclerView through a CategoryLargeGridItemAdapter
 * created once per holder. bind only swaps the adapter's items, while the adapter and the spacing
 * decoration are set up in init.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager
import com.telvilia.mobile.domain.category.databinding.ItemCategoryGroupLargeBinding
import com.telvilia.mobile.domain.category.view.adapter.CategoryLargeGridItemAdapter
import com.telvilia.mobile.domain.category.view.adapter.OnCategoryGridItemClickListener
import com.telvilia.mobile.foundation.util.view.viewToPixels

/**
 * 전시 영역 LARGE TYPE에 대한 ViewHolder
 */
class LargeGridViewHolder(binding: ItemCategoryGroupLargeBinding,
                          iconManager: CategoryIconManager,
                          listener: OnCategoryGridItemClickListener
): CategoryViewHolder(binding.root, iconManager, listener) {
    private val adapter: CategoryLargeGridItemAdapter = CategoryLargeGridItemAdapter(binding.root.context, iconManager, listener)

    /**
     * Done once in init, so rebinding never stacks extra decorations.
     */
    init {
        binding.grid.adapter = adapter
        binding.grid.addItemDecoration(ItemDecorator())
    }

    override fun bind(vo: CategoryVO?) {
        adapter.setItems(vo?.children)
    }

    /**
     * Gives each item 3 on the left and right and 16 below, all passed through viewToPixels. Two
     * side-by-side items end up 3 + 3 = 6 apart, and no space is added above an item.
     */
    private class ItemDecorator: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val margin = 3
            outRect.left = view.viewToPixels(margin)
            outRect.right = view.viewToPixels(margin)
            outRect.bottom = view.viewToPixels(16)
        }
    }

}
