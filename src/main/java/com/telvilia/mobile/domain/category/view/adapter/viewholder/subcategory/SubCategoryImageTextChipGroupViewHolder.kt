/*
 * Renders child categories as chips in a wrapping flexbox. Init configures the flexbox once: items
 * are centred, lines wrap, and a DividerDrawable built from two 10dp values sits between lines.
 * Each bind removes all earlier chips and creates a fresh Chip per child through bindChip. Each
 * chip gets an 8dp end margin.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory

import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.domain.category.databinding.ItemCategorySubCategoryImageTextChipGroupBinding
import com.telvilia.mobile.domain.category.view.adapter.model.SubCategoryItem
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.rds.parts.Chip
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

internal class SubCategoryImageTextChipGroupViewHolder(
    private val binding: ItemCategorySubCategoryImageTextChipGroupBinding,
    private val onCategoryClickAction: (CategoryVO?) -> Unit
) : SubCategoryViewHolder(binding.root) {
    init {
        with(binding.chipGroup) {
            setAlignItems(AlignItems.CENTER)
            setFlexWrap(FlexWrap.WRAP)
            showDividerHorizontal = FlexboxLayout.SHOW_DIVIDER_MIDDLE
            setDividerDrawableHorizontal(
                DividerDrawable(
                    context.dpToPxRounded(
                        10
                    ),
                    context.dpToPxRounded(
                        10
                    )
                )
            )
        }
    }

    override fun bind(item: SubCategoryItem) {
        (item as? SubCategoryItem.ImageTextChipFlexboxGroup)?.vo?.let { vo ->
            binding.chipGroup.removeAllViews()
            // Chips are rebuilt on every bind rather than reused, and they are added in the
            // children's order.
            vo.children
                .map {
                    Chip(itemContext).apply {
                        bindChip(it, onCategoryClickAction)
                        layoutParams = FlexboxLayout.LayoutParams(
                            FlexboxLayout.LayoutParams.WRAP_CONTENT,
                            FlexboxLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Only the right margin is set, so the last chip on each line keeps
                            // its 8dp too.
                            setMargins(0, 0, context.dpToPxRounded(8), 0)
                        }
                    }
                }
                .forEach {
                    binding.chipGroup.addView(it)
                }
        }
    }

    companion object
}
