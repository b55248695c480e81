/*
 * Binds a link banner row. It loads the background image with the width and height from the vo,
 * makes the whole row clickable, and reports an impression. Items that are not LinkBanner, or that
 * have a null vo, hide the row.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.domain.category.databinding.ItemCategoryItemLinkBannerBinding
import com.telvilia.mobile.domain.category.view.adapter.model.SubCategoryItem
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

internal class SubCategoryLinkBannerViewHolder(
    private val binding: ItemCategoryItemLinkBannerBinding,
    private val onLinkBannerImpressionAction: (CategoryVO?) -> Unit,
    private val onLinkBannerClickAction: (CategoryVO?) -> Unit
) : SubCategoryViewHolder(binding.root) {
    override fun bind(item: SubCategoryItem) {
        (item as? SubCategoryItem.LinkBanner)?.vo?.also { vo ->
            binding.imageBackground.loadLinkBanner(
                source = vo.shortcutCategoryBackground,
                width = vo.shortcutCategoryBackgroundWidth,
                height = vo.shortcutCategoryBackgroundHeight
            )
            // The listener is on the root, so a tap anywhere on the banner reports the bound vo.
            ClickHookDispatcher.setOnClickListener(binding.root) {
                onLinkBannerClickAction(vo)
            }
            // Visibility is restored here because an earlier bind without a vo may have hidden
            // this recycled row.
            binding.root.setVisible()
            // An impression is reported on each successful bind, after the row is made visible.
            onLinkBannerImpressionAction(vo)
        } ?: run {
            // A hidden row reports no impression.
            binding.root.setGone()
        }
    }
}
