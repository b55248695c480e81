/*
 * Binds a CategoryTextHeader item into the shared sub-category text layout. It shows the styled
 * name and, unless the landing type is "NONE", also shows a see-more button and makes the row
 * clickable. A click passes the CategoryVO to the callback. Items of other types, or with a null
 * vo, leave the recycled row as it was.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux.viewholder.subcategory

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.category.databinding.ViewItemCategorySubCategroyTextBinding
import com.telvilia.mobile.domain.category.dto.RluxSubCategoryItem
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

internal class RluxSubCategoryTextHeaderViewHolder(
    private val binding: ViewItemCategorySubCategroyTextBinding,
    private val onHeaderClickAction: (CategoryVO) -> Unit
) : RluxSubCategoryViewHolder(binding.root) {
    override fun bind(item: RluxSubCategoryItem) {
        (item as? RluxSubCategoryItem.CategoryTextHeader)?.also {
            it.vo?.also { vo ->
                binding.categoryName.text = vo.styledName?.let { text ->
                    SpannedUtil.toSpannableFromAttribute(
                        binding.categoryName.context,
                        text
                    )
                }

                // Only the exact string "NONE" hides the button. A null landing or a null type
                // takes the else branch and stays clickable.
                if (vo.landing?.type == "NONE") {
                    binding.seeMoreButton.setGone()
                    binding.root.isClickable = false
                } else {
                    binding.seeMoreButton.setVisible()
                    binding.root.isClickable = true
                    // Set again on each bind, so the click reports this item's vo and not one from
                    // an earlier use of the recycled holder.
                    ClickHookDispatcher.setOnClickListener(binding.root) { _ ->
                        onHeaderClickAction(vo)
                    }
                }
            }
        }

    }
}
