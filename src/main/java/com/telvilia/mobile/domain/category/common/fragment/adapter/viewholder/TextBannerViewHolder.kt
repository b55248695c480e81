/*
 * Binds one category item to a text-banner row: background image, icon, name and description
 * attributes, and a new badge, then shows the row. A null item hides the row instead. Both click
 * and exposure are reported through innerEventListener with different target types.
 */
package com.telvilia.mobile.domain.category.common.fragment.adapter.viewholder

import android.view.View

import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager
import com.telvilia.mobile.domain.category.common.databinding.ItemCategoryItemTextBannerBinding
import com.telvilia.mobile.domain.category.common.fragment.adapter.CategoryViewItemInnerEventListener
import com.telvilia.mobile.domain.category.common.fragment.adapter.OnCategoryGridItemClickListener
import com.telvilia.mobile.foundation.util.view.setVisibleOrGone

class TextBannerViewHolder(private val binding: ItemCategoryItemTextBannerBinding,
                           iconManager: CategoryIconManager,
                           listener: OnCategoryGridItemClickListener,
                           private val innerEventListener: CategoryViewItemInnerEventListener
) : CategoryViewHolder(binding.root, iconManager, listener) {

    override fun bind(categoryVO: CategoryVO?) {
        if (categoryVO == null) {
            // A null item hides the whole row but leaves the previously bound content in its
            // views.
            binding.root.visibility = View.GONE
        } else {
            binding.imageBackground.loadBackground(categoryVO.shortcutCategoryBackground)
            binding.imageIcon.bindImage(categoryVO.resource?.icon)
            binding.name.bindTextAttributes(categoryVO.nameExpression)
            binding.description.bindTextAttributes(categoryVO.descriptionExpression)
            binding.newBadge.setVisibleOrGone(categoryVO.isNew)

            // The lambda captures this bind's item and replaces any earlier listener, so a
            // recycled holder reports its current item.
            binding.root.setOnClickListener { onFamilyItemClick(categoryVO, it) }
            // Set explicitly because a holder that last bound null was left GONE.
            binding.root.visibility = View.VISIBLE
            // Runs on every non-null bind, so rebinding the same item reports exposure again.
            notifyCategoryGroupExposed(categoryVO)
        }
    }

    private fun onFamilyItemClick(vo: CategoryVO, view: View) {
        innerEventListener.onInnerEvent(vo, CategoryViewItemInnerEventListener.TargetType.CLICK_FAMILY_ITEM)
    }

    private fun notifyCategoryGroupExposed(categoryVO: CategoryVO) {
        innerEventListener.onInnerEvent(categoryVO, CategoryViewItemInnerEventListener.TargetType.EXPOSURE_CATEGORY_GROUP)
    }

}
