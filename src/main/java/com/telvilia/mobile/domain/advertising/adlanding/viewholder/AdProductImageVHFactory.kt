/*
 * Shows a single advertised product image in one list row. The holder finds the image view once
 * and, on each bind, loads the entity's imageUrl into it using the image loader's default options.
 * A listener created by LatencyManager for the same URL and view is attached to the load.
 */
package com.telvilia.mobile.domain.advertising.adlanding.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.AdImageEntity
import com.telvilia.mobile.image.loader.ImageLoader

class AdProductImageVHFactory : CommonViewHolderFactory<AdImageEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<AdImageEntity> {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.advertising_view_item_ad_product_image, parent, false)
        return VH(itemView)
    }

    private class VH(itemView: View) : CommonViewHolder<AdImageEntity>(itemView) {
        private val productImage = itemView.findViewById<ImageView>(R.id.product_image)

        override fun bindItem(item: AdImageEntity?) {
            // With a null item no load starts, and the view keeps the image it had before.
            if (item == null) return

            // The same imageUrl is passed both to the loader and to the listener factory, so the
            // listener is tied to this exact request.
            ImageLoader.getInstance().load(item.imageUrl)
                .withDefaultOptions()
                .into(productImage, LatencyManager.getInstance().createImageListener(item.imageUrl, productImage))
        }
    }
}
