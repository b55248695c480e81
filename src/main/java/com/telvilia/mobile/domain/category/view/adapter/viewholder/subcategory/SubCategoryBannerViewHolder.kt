/*
 * Turns a Banner item's children into image banners stacked in the item's LinearLayout root.
 * Tapping a banner passes that child, not the parent item, to onBannerClickAction. Items of
 * another kind, or a root that is not a LinearLayout, leave the view unchanged.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.category.R
import com.telvilia.mobile.domain.category.databinding.ItemCategoryGroupBannerBinding
import com.telvilia.mobile.domain.category.view.adapter.model.SubCategoryItem
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class SubCategoryBannerViewHolder(
    binding: ItemCategoryGroupBannerBinding,
    private val onBannerClickAction: (CategoryVO) -> Unit
) : SubCategoryViewHolder(binding.root) {

    override fun bind(item: SubCategoryItem) {
        val vo = (item as? SubCategoryItem.Banner)?.vo ?: return
        val bannerContainer = itemView as? LinearLayout ?: return
        // Children flagged by CategoryHelper.isHideAllArea are skipped, and children without a
        // resource image yield no view, so fewer banners than children may appear.
        vo.children?.forEach { banner ->
            if (CategoryHelper.isHideAllArea(banner)) return@forEach
            createBannerView(banner)?.let { bannerContainer.addView(it) }
        }
    }

    /**
     * Returns null when the child has no resource or no image. Otherwise it returns a full-width
     * ImageView at the scaled height, with 5 dp below it to separate stacked banners.
     */
    private fun createBannerView(vo: CategoryVO): View? {
        val resource = vo.resource ?: return null

        return resource.image?.let {
            val context = itemView.context
            // Height scaled from the image's own width and height
            val bannerHeight = WidgetUtil.getScaledHeight(itemView.context, it.width, it.height, 0)
            ImageView(context).apply {
                // FIT_XY stretches the image to exactly fill that width and height.
                scaleType = ImageView.ScaleType.FIT_XY
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight).apply {
                    bottomMargin = Dp.toPixels(5, itemView.context)
                }
                ClickHookDispatcher.setOnClickListener(this) { onBannerClickAction.invoke(vo) }
                ImageLoader.requesterFromContext(context)
                    .load(it.url, true)
                    .placeholder(R.drawable.plan_list_imgframe)
                    .into(this)
            }
        }
    }
}
