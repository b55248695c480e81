/*
 * Binds a category header row: it sets the name text, rewires the ConstraintLayout constraints
 * when the font scale is large, and attaches onHeaderClickAction to the text and arrow only when
 * the category has a link code.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory

import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.category.databinding.ItemCategoryHeaderBinding
import com.telvilia.mobile.domain.category.view.adapter.model.SubCategoryItem
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

internal class SubCategoryHeaderViewHolder(
    private val binding: ItemCategoryHeaderBinding,
    private val onHeaderClickAction: (CategoryVO?) -> Unit
) : SubCategoryViewHolder(binding.root) {

    override fun bind(item: SubCategoryItem) {
        (item as? SubCategoryItem.Header)?.vo?.also { vo ->
            binding.categoryHeader.text = vo.name
            // For large fonts the text and arrow become a packed chain, which keeps the arrow
            // right after the text.
            if (FontScaleInfoProvider.isLargeFontScale(binding.root.context)) {
                binding.categoryHeader.apply {
                    (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        // Ending the text at the arrow's start, with constrainedWidth, keeps
                        // wrap-content text from growing past the arrow.
                        endToStart = binding.categoryHeaderArrow.id
                        // A bias of 0 pins the packed chain to the start edge.
                        horizontalBias = 0.0f
                        constrainedWidth = true
                        horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                        layoutParams = this
                    }
                }
                binding.categoryHeaderArrow.apply {
                    (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        // Clearing leftToRight leaves startToEnd as the only horizontal anchor on
                        // that side.
                        leftToRight = ConstraintLayout.LayoutParams.UNSET
                        startToEnd = binding.categoryHeader.id
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams = this
                    }
                }
            }
            // The header text and the arrow share the same click action, so either one opens the
            // category.
            if (vo.linkCode != null) {
                ClickHookDispatcher.setOnClickListener(binding.categoryHeader) {
                    onHeaderClickAction(vo)
                }
                binding.categoryHeaderArrow.setVisible()
                ClickHookDispatcher.setOnClickListener(binding.categoryHeaderArrow) {
                    onHeaderClickAction(vo)
                }
            } else {
                // Without a link code, both views get a null listener and the arrow is hidden, so
                // a holder reused from a linked item does not keep its taps.
                ClickHookDispatcher.setOnClickListener(binding.categoryHeader, null)
                binding.categoryHeaderArrow.setGone()
                ClickHookDispatcher.setOnClickListener(binding.categoryHeaderArrow, null)
            }
        }
    }
}
