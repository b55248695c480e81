/*
 * Adds vertical spacing around ad and carousel rows in a RecyclerView backed by CommonListAdapter.
 * For each child it looks up the entity at the child's layout position and picks offsets from the
 * entity's type and view type. Banners get a bottom gap, and carousels get both a top and a bottom
 * gap. Rows with a dividerVO, other adapters and unmatched entities get no offsets from this
 * decoration.
 */
package com.telvilia.mobile.domain.search.presentation.view.itemdecorations

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity

class AdItemDecoration(
    private val bannerBottomOffset: Int,
    private val carouselTopOffset: Int,
    private val carouselBottomOffset: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        val adapter = parent.adapter
        // Only CommonListAdapter exposes getEntity, so with any other adapter the offsets are left
        // untouched.
        val commonListAdapter = adapter as? CommonListAdapter ?: return
        val entity = commonListAdapter.getEntity(position)
        // A row with a dividerVO gets no offsets here. A null entity passes this check and reaches
        // the when, where no branch matches it, because null?.commonViewType is never equal to the
        // carousel type.
        if (entity?.dividerVO != null) {
            return
        }

        when {
            entity is ProductBannerEntity && entity.commonViewType == CommonViewType.PRODUCT_BANNER_LARGE_2 -> {
                outRect.bottom = bannerBottomOffset
            }
            // The when takes the first matching branch. A DynamicTemplateEntity whose viewType is
            // none of these strings therefore gets no offset, even if its commonViewType is the
            // carousel type.
            entity is DynamicTemplateEntity -> {
                when (entity.viewType) {
                    "SRP_MID_DYNAMIC_TEMPLATE",
                    "SRP_TOP_DYNAMIC_TEMPLATE",
                    -> {
                        outRect.bottom = bannerBottomOffset
                    }
                    "SRP_BTF_CAROUSEL_DYNAMIC_TEMPLATE" -> {
                        outRect.top = carouselTopOffset
                        outRect.bottom = carouselBottomOffset
                    }
                }
            }
            entity?.commonViewType == CommonViewType.HORIZONTAL_LIST_BASIC_LARGE_PRODUCT_CAROUSEL -> {
                outRect.top = carouselTopOffset
                outRect.bottom = carouselBottomOffset
            }
        }
    }
}
