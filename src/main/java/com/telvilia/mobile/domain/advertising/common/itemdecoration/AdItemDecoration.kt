/*
 * Adds spacing below, or above and below, certain ad rows in a RecyclerView backed by
 * CommonListAdapter. The offset depends on the item's entity type and view type. The three pixel
 * sizes come from the constructor, and a row that carries its own divider gets no offset here.
 */
package com.telvilia.mobile.domain.advertising.common.itemdecoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity

class AdItemDecoration(
        private val dividerSmall: Int,
        private val dividerMediumTop: Int,
        private val dividerMediumBottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)
        // A view that is being removed or is not yet laid out has no position, so it gets no
        // offset.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        val adapter = parent.adapter
        // Items are looked up through CommonListAdapter.getItem, so rows from any other adapter
        // get no spacing.
        if (adapter !is CommonListAdapter) {
            return
        }

        val item: CommonListEntity? = adapter.getItem(position)
        // If current item has a divider :
        //   Then the divider from item decoration should be overridden
        if (item?.dividerVO != null) {
            return
        }

        // A large product banner gets only a bottom gap of dividerSmall.
        if (item is ProductBannerEntity && item.commonViewType == CommonViewType.PRODUCT_BANNER_LARGE_2) {
            outRect.bottom = dividerSmall
        } else if (item is DynamicTemplateEntity) {
            // A template view type not listed here falls through and gets no offset.
            when (item.viewType) {
                "SRP_MID_DYNAMIC_TEMPLATE",
                "SRP_TOP_DYNAMIC_TEMPLATE" -> outRect.bottom = dividerSmall
                "SRP_BTF_CAROUSEL_DYNAMIC_TEMPLATE" -> {
                    outRect.top = dividerMediumTop
                    outRect.bottom = dividerMediumBottom
                }
            }
        } else if (item?.commonViewType == CommonViewType.HORIZONTAL_LIST_BASIC_LARGE_PRODUCT_CAROUSEL) {
            outRect.top = dividerMediumTop
            outRect.bottom = dividerMediumBottom
        }
    }

}
