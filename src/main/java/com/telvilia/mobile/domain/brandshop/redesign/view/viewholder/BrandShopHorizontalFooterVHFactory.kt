/*
 * Creates the trailing view-more cell for a horizontal list. Each holder inflates a fixed layout
 * and sets its width from the dp value given to the factory. On every bind, the holder attaches
 * the click listener given to the factory and ignores the bound entity.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class BrandShopHorizontalFooterVHFactory @JvmOverloads constructor(private val onClickListener: View.OnClickListener,
                                                                    private val itemWidth: Int = DEFAULT) : CommonViewHolderFactory {

    companion object {
        /**
         * Width presets in dp; DEFAULT applies when the caller passes no width.
         */
        const val DEFAULT = 120
        const val ITEM_WIDTH_BRAND_SHOP_ROCKET_NORMAL = 144
        const val ITEM_WIDTH_BRAND_SHOP_ROCKET_WIDE = 220
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_item_dc_view_more, parent, false)
        // itemWidth is in dp; for example, the default 120 becomes dpToPx(120) pixels, replacing
        // the width the inflated layout declared.
        view.layoutParams.width = WidgetUtil.dpToPx(itemWidth)
        return VH(view)
    }

    inner class VH(view: View) : CommonViewHolder(view) {

        override fun onBind(viewModel: CommonListEntity?) {
            // The same listener is set again on each bind; the model argument, including null, is
            // never read.
            itemView.setOnClickListener(onClickListener)
        }
    }
}
