/*
 * Binds a grid-with-footer sub-category item: an optional group title, an optional see-more button
 * built from the footer data, and a two-column grid of child categories. The grid's layout
 * manager, divider decoration and adapter are created once in init and kept for the holder's
 * lifetime, so bind only sets visibility, text, margins and the adapter's list. Clicks on grid
 * entries reach onGridFooterClickAction through the adapter, the button reaches
 * onGridFooterMoreClickAction, and every bind reports an impression.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory

import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper
import com.telvilia.mobile.common.dto.category.CategoryFooterType
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.domain.category.R
import com.telvilia.mobile.domain.category.databinding.ItemCategoryGroupGridWithDividerBinding
import com.telvilia.mobile.domain.category.view.adapter.model.SubCategoryItem
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.rds.extension.richtext.buildRichTextWithDefaults
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

internal class SubCategoryGridWithFooterViewHolder(
    private val binding: ItemCategoryGroupGridWithDividerBinding,
    private val onGridFooterImpressionAction: (CategoryVO?) -> Unit,
    onGridFooterClickAction: (CategoryVO?) -> Unit,
    private val onGridFooterMoreClickAction: (CategoryVO?) -> Unit
) : SubCategoryViewHolder(binding.root) {
    /**
     * Built in init and reused across binds; each bind replaces its contents through submitList.
     */
    private val footerAdapter: GridWithFooterAdapter

    init {
        with(binding) {
            grid.layoutManager = GridLayoutManager(itemContext, 2)
            grid.addItemDecoration(DividerItemDecoration(itemContext, DividerItemDecoration.VERTICAL).apply {
                // If the drawable lookup returns null, the decoration keeps its default divider
                // drawable.
                ContextCompat.getDrawable(itemContext, R.drawable.item_category_grid_divider)?.let { drawable = it }
            })
        }
        // This callback is not kept as a field; the adapter is its only holder.
        footerAdapter = GridWithFooterAdapter(onGridFooterClickAction)
        binding.grid.adapter = footerAdapter
    }

    /**
     * Items that are not GridWithFooter, or that have a null vo, are skipped entirely, so the
     * views keep whatever an earlier bind set.
     */
    override fun bind(item: SubCategoryItem) {
        (item as? SubCategoryItem.GridWithFooter)?.vo?.let { vo ->
            // header
            vo.resource?.groupTitle?.takeIf { it.isNotEmpty() }?.also { groupTitle ->
                binding.groupTitleTextView.text = groupTitle
                binding.groupTitleTextView.setVisible()
            } ?: run {
                // The title is hidden when the resource, the title or its text is missing or
                // empty.
                binding.groupTitleTextView.setGone()
            }
            // footer
            vo.footer?.takeIf { it.type == CategoryFooterType.SEE_MORE_BUTTON }
                ?.data
                ?.run {
                    // The button is shown only when the footer type is SEE_MORE_BUTTON, its data
                    // is present and the rich text is non-empty; if the type or data check fails,
                    // this whole block is skipped and the button's visibility is left unchanged.
                    text?.buildRichTextWithDefaults(itemContext)?.takeIf { it.isNotEmpty() }?.apply {
                        binding.moreMenuButton.text = this
                        // The listener is set again on each bind so the click reports the vo
                        // currently bound.
                        ClickHookDispatcher.setOnClickListener(binding.moreMenuButton) {
                            onGridFooterMoreClickAction(vo)
                        }
                        binding.moreMenuButton.setVisible()
                    } ?: run {
                        binding.moreMenuButton.setGone()
                    }
                    // Each side comes from the footer margin in dp; margins are applied only when
                    // the params are LinearLayout params.
                    margin?.let {
                        (binding.moreMenuButton.layoutParams as? LinearLayout.LayoutParams)?.apply {
                            leftMargin = Dp.toPixels(it.left, itemContext)
                            topMargin = Dp.toPixels(it.top, itemContext)
                            rightMargin = Dp.toPixels(it.right, itemContext)
                            bottomMargin = Dp.toPixels(it.bottom, itemContext)
                            // Reassigning the params makes the view apply the new margins.
                            binding.moreMenuButton.layoutParams = this
                        }
                    }
                }
            // grid
            footerAdapter.setDefaultGroupStyle(vo.resource?.groupStyle == "DEFAULT")
            // Children for which isHideAllArea returns true are left out of the grid; a null
            // children list is passed on as null.
            footerAdapter.submitList(vo.children?.filterNot { CategoryHelper.isHideAllArea(it) })
            // Fires on every bind, including rebinds of the same item.
            onGridFooterImpressionAction(vo)
        }
    }
}
