/*
 * Binds a text sub-category row: it sets the row height by whether a styled sub-name exists,
 * renders the styled name and sub-name, and sends row clicks to the callback with the row's
 * category value. Items of another subtype, or with a null value, leave the row as it was last
 * bound.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux.viewholder.subcategory

import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.category.databinding.ViewItemCategorySubCategroyTextBinding
import com.telvilia.mobile.domain.category.dto.RluxSubCategoryItem
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

internal class RluxSubCategoryTextViewHolder(
    private val binding: ViewItemCategorySubCategroyTextBinding,
    private val onCategoryClickAction: (CategoryVO) -> Unit
) : RluxSubCategoryViewHolder(binding.root) {

    override fun bind(item: RluxSubCategoryItem) {
        (item as? RluxSubCategoryItem.CategoryText)?.also {
            it.vo?.also { vo ->
                (binding.root.layoutParams as ViewGroup.LayoutParams).also { layoutParam ->

                    layoutParam.height = if (vo.styledSubName?.isNotEmpty() == true) {
                        itemContext.dpToPxRounded(64)
                    } else {
                        itemContext.dpToPxRounded(52)
                    }
                    // Assigning the params back makes the changed height take effect.
                    binding.root.layoutParams = layoutParam
                }

                // A null styled name sets the text to null, clearing the previous name.
                binding.categoryName.text = vo.styledName?.let { text ->
                    SpannedUtil.toSpannableFromAttribute(
                        itemContext,
                        text
                    )
                }

                binding.categorySubName.renderRichTextWithFlag(vo.styledSubName)

                // Registered on every bind, capturing the current vo.
                ClickHookDispatcher.setOnClickListener(binding.root) { _ ->
                    onCategoryClickAction(vo)
                }
            }
        }
    }

    companion object
}
