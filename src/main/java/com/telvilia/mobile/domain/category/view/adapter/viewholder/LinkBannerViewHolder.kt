/*
 * Shows a category's shortcut background image as a tappable banner and hides the whole item when
 * the category is null. A tap reports CLICK_FAMILY_ITEM to the inner event listener. Each bind
 * reports EXPOSURE_CATEGORY_GROUP, so exposure fires every time the holder is bound, including
 * rebinds of the same item.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder

import android.view.View
import androidx.core.view.isVisible
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager
import com.telvilia.mobile.domain.category.databinding.ItemCategoryItemLinkBannerBinding
import com.telvilia.mobile.domain.category.view.adapter.CategoryViewItemInnerEventListener
import com.telvilia.mobile.domain.category.view.adapter.OnCategoryGridItemClickListener

/**
 * 링크 배너 이미지를 보여주는 viewholder
 */
class LinkBannerViewHolder(private val binding: ItemCategoryItemLinkBannerBinding,
                           iconManager: CategoryIconManager,
                           listener: OnCategoryGridItemClickListener,
                           private val innerEventListener: CategoryViewItemInnerEventListener): CategoryViewHolder(binding.root, iconManager, listener) {
    override fun bind(vo: CategoryVO?) {
        if (vo == null) {
            binding.root.isVisible = false
        } else {
            // The click listener is set again on each bind so the lambda captures the current vo,
            // not one left over from a recycled position. Visibility is restored because an
            // earlier null bind may have hidden the root.
            loadLinkBanner(binding.imageBackground, vo.getShortcutCategoryBackground(), vo.getShortcutCategoryBackgroundWidth(), vo.getShortcutCategoryBackgroundHeight())
            ClickHookDispatcher.setOnClickListener(binding.root) { onFamilyItemClick(this, vo, it) }
            binding.root.isVisible = true
            notifyExposure(vo)
        }
    }

    private fun onFamilyItemClick(holder: LinkBannerViewHolder, vo: CategoryVO, @Suppress("UNUSED_PARAMETER") v: View) {
        holder.innerEventListener.onInnerEvent(vo, CategoryViewItemInnerEventListener.TargetType.CLICK_FAMILY_ITEM)
    }

    private fun notifyExposure(vo: CategoryVO) {
        innerEventListener.onInnerEvent(vo, CategoryViewItemInnerEventListener.TargetType.EXPOSURE_CATEGORY_GROUP)
    }

}
