/*
 * Binds a single CategoryVO to a text banner: background image, icon, name, description and a new
 * badge. A null vo hides the whole row. A non-null vo makes the row visible, sends a click on the
 * row to the inner event listener as CLICK_FAMILY_ITEM, and logs a category-group exposure each
 * time it is bound.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder

import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager
import com.telvilia.mobile.domain.category.databinding.ItemCategoryItemTextBannerBinding
import com.telvilia.mobile.domain.category.view.adapter.CategoryViewItemInnerEventListener
import com.telvilia.mobile.domain.category.view.adapter.OnCategoryGridItemClickListener
import com.telvilia.mobile.foundation.util.view.setVisible

class TextBannerViewHolder(
    private val binding: ItemCategoryItemTextBannerBinding,
    iconManager: CategoryIconManager,
    clickListener: OnCategoryGridItemClickListener,
    private val innerEventListener: CategoryViewItemInnerEventListener
) : CategoryViewHolder(binding.root, iconManager, clickListener) {

    override fun bind(vo: CategoryVO?) {
        vo?.let {
            binding.imageBackground.bindImageUrl(it.shortcutCategoryBackground)
            binding.imageIcon.bindImageVo(it.resource?.icon)
            binding.name.bindTextList(it.nameExpression)
            binding.description.bindTextList(it.descriptionExpression)
            binding.newBadge.setVisible(it.isNew)
            // The click lambda captures the vo from this bind, so clicks report the most recently
            // bound item.
            ClickHookDispatcher.setOnClickListener(binding.root) { _ ->
                innerEventListener.onInnerEvent(it, CategoryViewItemInnerEventListener.TargetType.CLICK_FAMILY_ITEM)
            }

            // A recycled holder may have been hidden by an earlier null bind, so the row is made
            // visible again here.
            binding.root.visibility = View.VISIBLE
            // Exposure is reported on every non-null bind, so rebinding the same item reports it
            // again.
            logCategoryGroupExposure(it)
        } ?: run {
            binding.root.visibility = View.GONE
        }
    }

    private fun logCategoryGroupExposure(vo: CategoryVO) {
        innerEventListener.onInnerEvent(vo, CategoryViewItemInnerEventListener.TargetType.EXPOSURE_CATEGORY_GROUP)
    }
}
