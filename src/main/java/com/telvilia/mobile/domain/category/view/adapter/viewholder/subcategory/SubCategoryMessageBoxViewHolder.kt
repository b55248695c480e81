/*
 * Renders a category's message box as a list row, or hides the row when the category has no
 * message box data. `bind` fills the box from the item's `messageBoxVO`, then `applyMargins` sets
 * the row margins and the box padding. The margins and padding depend on whether the category type
 * is a marketplace banner. A tap on the row passes the whole `CategoryVO` to the click callback
 * given to the constructor.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.domain.category.databinding.ItemCategoryMessageboxBinding
import com.telvilia.mobile.domain.category.view.adapter.model.SubCategoryItem
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.rds.extension.MessageBoxUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class SubCategoryMessageBoxViewHolder(private val binding: ItemCategoryMessageboxBinding,
                                      onMessageBoxClickAction: (CategoryVO) -> Unit)
    : SubCategoryViewHolder(binding.root, null) {

    /**
     * Kept as a property so the click listener set in `bind` can call it on any later bind.
     */
    private val onMessageBoxClickAction: (CategoryVO) -> Unit = onMessageBoxClickAction

    /**
     * Items that are not `MessageBox`, or that have a null `vo`, leave the row exactly as it was.
     */
    override fun bind(item: SubCategoryItem) {
        (item as? SubCategoryItem.MessageBox)?.vo?.let {
            (it.messageBoxVO)?.let { msg ->
                MessageBoxUtil.bindMessageBox(binding.messageBox, msg)
                // Layout runs only after `bindMessageBox` has filled the box with the message
                // data.
                binding.messageBox.layoutMessageBox()
                applyMargins(it)
                // The listener captures the outer `CategoryVO`, not `msg`, so the callback gets
                // the full category.
                binding.root.setOnClickListener { _ -> onMessageBoxClickAction(it) }
                // This is shown again on every bind because a recycled row may have been hidden by
                // an earlier bind whose message box was null.
                binding.root.setVisible()
            } ?: binding.root.setGone()
        }
    }

    /**
     * Dp values are converted to pixels with the item's context, so the result follows screen
     * density.
     */
    private fun applyMargins(vo: CategoryVO?) {

        // For example, a `MARKET_PLACE_BANNER_TYPE` row gets a 16dp top margin and 16dp side
        // padding. Every other type gets 8dp and 14dp.
        val (contentMargin, messageBoxPadding) = if (vo?.type == "MARKET_PLACE_BANNER_TYPE") {
            (MarginVO(10, 16, 10, 0) to MarginVO(16, 0, 16, 0))
        } else {
            (MarginVO(10, 8, 10, 0) to MarginVO(14, 0, 14, 0))
        }

        (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.leftMargin = Dp.toPixels(contentMargin.left, itemContext)
            params.topMargin = Dp.toPixels(contentMargin.top, itemContext)
            params.rightMargin = Dp.toPixels(contentMargin.right, itemContext)
            params.bottomMargin = Dp.toPixels(contentMargin.bottom, itemContext)
            // Assigning the params back asks the view to lay out again with the new margins. The
            // margins are skipped entirely when the parent's params do not support margins.
            binding.root.layoutParams = params
        }
        // Padding is set on the inner box, not the row, so the box content is inset while the row
        // margins stay unchanged.
        binding.messageBox.setPadding(Dp.toPixels(messageBoxPadding.left, itemContext),
                Dp.toPixels(messageBoxPadding.top, itemContext),
                Dp.toPixels(messageBoxPadding.right, itemContext),
                Dp.toPixels(messageBoxPadding.bottom, itemContext))

    }
}
