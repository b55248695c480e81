/*
 * Renders a mixed list of SubCategoryItem rows, one layout and holder per SubCategoryViewType.
 * getItemViewType turns each item's type enum into its ordinal, and onCreateViewHolder maps that
 * int back to the enum to choose a binding and a holder. The seven constructor callbacks go only
 * to the holders that use them: every clickable type gets the item click, and banners, swipe lists
 * and grid footers also get their own impression or "more" actions. Diffing uses plain equality,
 * and two lookups let callers find header rows in the current list.
 */
package com.telvilia.mobile.domain.category.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.domain.category.databinding.ItemCategoryDividerBinding
import com.telvilia.mobile.domain.category.databinding.ItemCategoryGroupBannerBinding
import com.telvilia.mobile.domain.category.databinding.ItemCategoryGroupGridWithDividerBinding
import com.telvilia.mobile.domain.category.databinding.ItemCategoryHeaderBinding
import com.telvilia.mobile.domain.category.databinding.ItemCategoryItemLinkBannerBinding
import com.telvilia.mobile.domain.category.databinding.ItemCategoryItemTextBannerBinding
import com.telvilia.mobile.domain.category.databinding.ItemCategoryMessageboxBinding
import com.telvilia.mobile.domain.category.databinding.ItemCategorySubCategoryImageTextChipGroupBinding
import com.telvilia.mobile.domain.category.databinding.ItemCategorySubcategoryBinding
import com.telvilia.mobile.domain.category.databinding.ItemCategorySwipeListBinding
import com.telvilia.mobile.domain.category.view.adapter.model.SubCategoryItem
import com.telvilia.mobile.domain.category.view.adapter.model.SubCategoryViewType
import com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory.SubCategoryBannerViewHolder
import com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory.SubCategoryDefaultViewHolder
import com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory.SubCategoryDividerViewHolder
import com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory.SubCategoryFlexBoxViewHolder
import com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory.SubCategoryGridViewHolder
import com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory.SubCategoryGridWithFooterViewHolder
import com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory.SubCategoryHeaderViewHolder
import com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory.SubCategoryImageTextChipGroupViewHolder
import com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory.SubCategoryLinkBannerViewHolder
import com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory.SubCategoryMessageBoxViewHolder
import com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory.SubCategorySwipeViewHolder
import com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory.SubCategoryTextBannerViewHolder
import com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory.SubCategoryViewHolder
import com.google.android.flexbox.FlexboxLayout

class SubCategoryAdapter(
    private val onClickItemAction: (CategoryVO) -> Unit,
    private val onTextBannerImpressionAction: (CategoryVO) -> Unit,
    private val onLinkBannerImpressionAction: (CategoryVO) -> Unit,
    private val onSwipeImpressionAction: (CategoryVO) -> Unit,
    private val onSwipeMoreClickAction: (CategoryVO) -> Unit,
    private val onGridFooterImpressionAction: (CategoryVO) -> Unit,
    private val onGridFooterMoreClickAction: (CategoryVO) -> Unit
) : ListAdapter<SubCategoryItem, SubCategoryViewHolder>(object :
    DiffUtil.ItemCallback<SubCategoryItem>() {

    /**
     * Identity and contents both rely on SubCategoryItem equality. An edited item therefore counts
     * as a different item, so DiffUtil removes it and inserts a new one rather than updating it in
     * place.
     */
    override fun areItemsTheSame(oldItem: SubCategoryItem, newItem: SubCategoryItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: SubCategoryItem, newItem: SubCategoryItem): Boolean {
        return oldItem == newItem
    }
}) {

    private fun getInflater(view: View): LayoutInflater {
        return LayoutInflater.from(view.context)
    }

    // This is a linear scan that returns the first header whose category matches both id and name,
    // or -1. For example, in [divider, header A, category] with A, it returns 1.
    fun findHeaderIndex(categoryVO: CategoryVO): Int {
        currentList.forEachIndexed { index, item ->
            if (item is SubCategoryItem.Header) {
                // This destructuring takes the header's first component, its category.
                val (vo) = item
                if (vo.id == categoryVO.id && vo.name == categoryVO.name) {
                    return index
                }
            }
        }
        return -1
    }

    fun findLastHeader(): SubCategoryItem.Header?{
        // Returns null if there is no HEADER row, or if the last HEADER-typed item is not a Header
        // instance.
        return currentList.findLast { it.viewType == SubCategoryViewType.HEADER } as? SubCategoryItem.Header
    }

    override fun onBindViewHolder(holder: SubCategoryViewHolder, position: Int) {
        // A position past the end of currentList skips binding and leaves the holder unchanged.
        currentList.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the view type id. A missing item or a null type falls back to
        // DEFAULT.
        return currentList.getOrNull(position)?.viewType.let {
            it ?: SubCategoryViewType.DEFAULT
        }.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryViewHolder {
        // An int with no matching enum constant also falls back to DEFAULT, so the cast back never
        // throws.
        val type = SubCategoryViewType.values().getOrNull(viewType) ?: SubCategoryViewType.DEFAULT
        // This when is an expression over the enum, so it must be exhaustive, and a new
        // SubCategoryViewType constant will not compile until it gets a branch here.
        return when (type) {

            // The DEFAULT holder is built from the context alone and inflates no binding here.
            SubCategoryViewType.DEFAULT -> SubCategoryDefaultViewHolder(parent.context)

            // Bindings are inflated against the parent for layout params but not attached;
            // RecyclerView attaches them itself.
            SubCategoryViewType.DIVIDER -> SubCategoryDividerViewHolder(
                ItemCategoryDividerBinding.inflate(getInflater(parent), parent, false)
            )

            SubCategoryViewType.HEADER -> SubCategoryHeaderViewHolder(
                ItemCategoryHeaderBinding.inflate(getInflater(parent), parent, false),
                onClickItemAction
            )

            SubCategoryViewType.CATEGORY -> SubCategoryGridViewHolder(
                ItemCategorySubcategoryBinding.inflate(getInflater(parent), parent, false),
                onClickItemAction
            )

            SubCategoryViewType.IMAGE_TEXT_CHIP_FLEXBOX_GROUP -> SubCategoryImageTextChipGroupViewHolder(
                ItemCategorySubCategoryImageTextChipGroupBinding.inflate(
                    getInflater(
                        parent
                    ), parent, false
                ),
                onClickItemAction,
            )

            SubCategoryViewType.BANNER -> SubCategoryBannerViewHolder(
                ItemCategoryGroupBannerBinding.inflate(getInflater(parent), parent, false),
                onClickItemAction,
            )

            // The text banner gets its impression action before the shared item click.
            SubCategoryViewType.TEXT_BANNER -> SubCategoryTextBannerViewHolder(
                ItemCategoryItemTextBannerBinding.inflate(getInflater(parent), parent, false),
                onTextBannerImpressionAction,
                onClickItemAction,
            )

            // The link banner gets its own impression action, separate from the text banner's.
            SubCategoryViewType.LINK_BANNER -> SubCategoryLinkBannerViewHolder(
                ItemCategoryItemLinkBannerBinding.inflate(getInflater(parent), parent, false),
                onLinkBannerImpressionAction,
                onClickItemAction
            )

            SubCategoryViewType.MESSAGE_BOX -> SubCategoryMessageBoxViewHolder(
                ItemCategoryMessageboxBinding.inflate(getInflater(parent), parent, false),
                onClickItemAction,
            )

            // The flexbox row is a FlexboxLayout created in code, with no layout or layout params
            // set here.
            SubCategoryViewType.FLEXBOX -> SubCategoryFlexBoxViewHolder(
                FlexboxLayout(
                    parent.context
                )
            )

            // The swipe row takes three callbacks in order: impression, item click, then "more"
            // click.
            SubCategoryViewType.SWIPE -> SubCategorySwipeViewHolder(
                ItemCategorySwipeListBinding.inflate(getInflater(parent), parent, false),
                onSwipeImpressionAction,
                onClickItemAction,
                onSwipeMoreClickAction
            )

            // The footer grid takes footer impression, item click, then footer "more" click, in
            // the same order as the swipe row.
            SubCategoryViewType.GRID_WITH_FOOTER -> SubCategoryGridWithFooterViewHolder(
                ItemCategoryGroupGridWithDividerBinding.inflate(
                    getInflater(parent), parent, false
                ),
                onGridFooterImpressionAction,
                onClickItemAction,
                onGridFooterMoreClickAction
            )
        }
    }
}
