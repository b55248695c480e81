/*
 * Binds one CategoryVO to a cell with a circular background, an image and a name. The click
 * listener is registered once, when the holder is created, and reads the category stored by the
 * latest bind. Each bind resizes the background when the item carries sizes, loads the icon, sets
 * the label and then reports the item as visible.
 */
package com.telvilia.mobile.domain.category.view.adapter

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.category.R
import com.telvilia.mobile.domain.category.databinding.ItemCategoryCircleImageNameBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.image.loader.ImageLoader

class CategoryServiceViewHolder(private val binding: ItemCategoryCircleImageNameBinding,
                                private val onItemVisibleAction: (CategoryVO) -> Unit,
                                private val onItemClickAction: (CategoryVO) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned only in bind. The click handler checks it first, so a click before the first bind
     * is ignored.
     */
    private lateinit var category: CategoryVO

    init {
        ClickHookDispatcher.setOnClickListener(itemView) {
            if (this::category.isInitialized) onItemClickAction(category)
        }
    }

    fun bind(vo: CategoryVO) {
        category = vo

        val width = vo.shortcutCategoryBackgroundWidth
        val height = vo.shortcutCategoryBackgroundHeight
        // Both sizes must be positive. For example, width 40 and height 0 leave the layout's own
        // size unchanged.
        if (width > 0 && height > 0) {
            binding.categoryCircleBackground.apply {
                layoutParams?.let {
                        it.width = Dp.toPixels(width, itemContext)
                        it.height = Dp.toPixels(height, itemContext)
                        // Assigning the params back makes the view request a new layout with the
                        // new size.
                        layoutParams = it
                }
            }
        }


        val cellType = vo.resource

        // When resource is null, the URL is null and the placeholder stays. An explicit target
        // size is requested only when resource is present.
        ImageLoader.newRequester()
            .load(cellType?.iconUrl)
            .placeholder(R.drawable.category_icon_default)
            .apply {
                if (cellType != null) {
                    size(Dp.toPixels(cellType.iconWidth, itemContext), Dp.toPixels(cellType.iconHeight, itemContext))
                }
            }
            .into(binding.categoryCircleImage)

        // styledName takes priority and is turned into a span. The plain name is used only when
        // styledName is null.
        binding.categoryCircleName.text = vo.styledName?.let { SpannedUtil.toSpannableFromAttribute(itemContext, it) } ?: vo.name

        // Fires on every bind, so an item that scrolls back into view is reported again.
        onItemVisibleAction(vo)
    }
}
