/*
 * Binds a text-banner row of the sub-category list from the item's CategoryVO: background image,
 * icon, name, description and a new badge. Each successful bind reports an impression and sets a
 * click listener that passes the same vo to the click callback. Any other item hides the row.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.domain.category.databinding.ItemCategoryItemTextBannerBinding
import com.telvilia.mobile.domain.category.view.adapter.model.SubCategoryItem
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class SubCategoryTextBannerViewHolder(
    private val binding: ItemCategoryItemTextBannerBinding,
    private val onTextBannerImpressionAction: (CategoryVO) -> Unit,
    private val onTextBannerClickAction: (CategoryVO) -> Unit,
) : SubCategoryViewHolder(binding.root) {

    /**
     * Sets the right arrow to 12 dp square once per holder. Assigning the params back to
     * layoutParams applies the new size.
     */
    init {
        binding.rightArrow.apply {
            (layoutParams as? ViewGroup.LayoutParams)?.apply {
                val dp12 = Dp.px(12, this@SubCategoryTextBannerViewHolder.getItemContext())
                width = dp12
                height = dp12
            }?.let { layoutParams = it }
        }
    }

    /**
     * The row is hidden with setGone if the item is not a TextBanner or has a null vo.
     */
    override fun bind(item: SubCategoryItem) {
        (item as? SubCategoryItem.TextBanner)?.vo?.let { vo: CategoryVO ->
            binding.run {
                imageBackground.loadTextBannerImage(vo.shortcutCategoryBackground)
                imageIcon.bindImageVO(vo.resource?.icon)
                name.bindTextBanner(vo.nameExpression)
                description.bindTextBanner(vo.descriptionExpression)
                newBadge.setVisible(vo.isNew)
            }
            // The row is made visible again because a recycled holder may have been hidden by an
            // earlier bind. The impression callback runs on every such bind, so a row that is
            // bound again reports again.
            ClickHookDispatcher.setOnClickListener(binding.root) { onBannerClick(vo, it) }.let {
                binding.root.setVisible()
                onTextBannerImpressionAction(vo)
            }
        } ?: run { binding.root.setGone() }
    }

    private fun onBannerClick(vo: CategoryVO, view: View) {
        onTextBannerClickAction(vo)
    }
}
