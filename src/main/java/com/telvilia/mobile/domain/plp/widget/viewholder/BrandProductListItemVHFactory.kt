/*
 * Lays out one brand card in a horizontal product list: a brand title and image, a shop button,
 * and up to three product item views. bindItem stores the entity, sizes the card from the screen
 * width, binds the title and image from the link, and fills the three product slots in order.
 * Image and shop-button taps send a LANDING event for the brand link, and product taps send one
 * for the product at that slot. Both kinds of tap read the holder's current entity when the tap
 * happens, so they follow the latest bind.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkProductEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.widget.BrandProductItemView
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class BrandProductListItemVHFactory: CommonViewHolderFactory<LinkProductEntity> {
    inner class VH(itemView: View) : CommonViewHolder<LinkProductEntity>(itemView) {
        /**
         * Holds exactly three slots, filled in init in the order first, second, third; any
         * products past the third are not shown.
         */
        private val itemViews: MutableList<BrandProductItemView> = mutableListOf()
        private val titleView: TextView = itemView.findViewById(R.id.brand_title)
        private val productImageView: ImageView = itemView.findViewById(R.id.brand_product_image)

        /**
         * Read once per holder from the first element of getScreenSize, so width changes after the
         * holder is created are not picked up.
         */
        private val deviceWidth = DeviceInfoUtil.getScreenSize(itemView.context)[0]
        private var linkProductEntity: LinkProductEntity? = null

        /**
         * The brand image and the shop button share this one listener instance, so both taps
         * behave the same.
         */
        private val clickListener = View.OnClickListener {
            onShopClick(this, it)
        }

        init {
            itemViews.add(itemView.findViewById(R.id.brand_product_item_first))
            itemViews.add(itemView.findViewById(R.id.brand_product_item_second))
            itemViews.add(itemView.findViewById(R.id.brand_product_item_third))

            productImageView.setOnClickListener(clickListener)
            itemView.findViewById<View>(R.id.brand_shop_button).setOnClickListener(clickListener)
        }

        private fun bindTitle(linkVO: LinkVO?) {
            titleView.text = linkVO?.name
        }

        private fun onProductClick(itemView: View, productVitaminEntity: ProductVitaminEntity?) {
            sendViewEvent(ViewEvent.Action.LANDING, itemView, productVitaminEntity)
        }

        private fun loadImage(linkVO: LinkVO?) {
            // Nothing is loaded when the link, its image or the url is null.
            linkVO?.image?.url?.let {
                ImageLoader
                        .create()
                        .load(it)
                        .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
                        .intoWithCallback(productImageView, LatencyManager.getInstance().createImageLoadListener(it, productImageView))
            }
        }

        private fun applyItemWidth(deviceWidth: Int) {
            // The card takes 82% of the screen width after subtracting 28dp. For example, on a
            // 1080px screen where 28dp is 84px, (1080 - 84) * 0.82 = 816.72, which truncates to
            // 816px.
            itemView.layoutParams = ViewGroup.LayoutParams((((deviceWidth - Dp.toPx(itemView, 28))*0.82)).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        private fun bindProductItems(productVitaminEntities: List<ProductVitaminEntity>) {
            itemViews.forEachIndexed { index, brandProductItemView ->
                val productVitaminEntity = productVitaminEntities.getOrNull(index)

                if (productVitaminEntity == null) {
                    // INVISIBLE keeps the empty slot's space, so a card with fewer products keeps
                    // the same layout as a full one.
                    brandProductItemView.visibility = View.INVISIBLE
                } else {
                    brandProductItemView.visibility = View.VISIBLE
                    brandProductItemView.bindProduct(productVitaminEntity)

                    // The listener is reset on each bind and captures only the index; the product
                    // itself is looked up at tap time.
                    brandProductItemView.setOnClickListener {
                        onProductItemClick(this, index, it)
                    }
                }
            }
        }

        private fun onProductItemClick(holder: VH, index: Int, view: View) {
            val linkProductEntity = holder.linkProductEntity
            // getOrNull yields null when the entity has changed or has fewer products, and that
            // null is still sent as the event payload.
            val productEntity = linkProductEntity?.linkProductVO?.productEntities?.getOrNull(index)
            holder.onProductClick(view, productEntity)
        }

        private fun onShopClick(holder: VH, view: View) {
            val linkProductEntity = holder.linkProductEntity
            holder.onLinkClick(view, linkProductEntity?.linkProductVO?.link)
        }

        private fun onLinkClick(itemView: View, linkVO: LinkVO?) {
            // A tap sends no event when the link is missing or its requestUri is null or empty.
            if (linkVO != null && linkVO.requestUri?.isNotEmpty() == true) {
                val linkEntity = LinkEntity()
                linkEntity.link = linkVO
                linkEntity.loggingVO = linkVO.loggingVO
                sendViewEvent(ViewEvent.Action.LANDING, itemView, linkEntity)
            }
        }

        override fun bindItem(item: LinkProductEntity?) {
            // A null item returns early, leaving the previous binding and stored entity in place.
            item ?: return

            linkProductEntity = item
            applyItemWidth(deviceWidth)
            bindTitle(item.linkProductVO.link)
            loadImage(item.linkProductVO.link)
            bindProductItems(item.linkProductVO.productEntities)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkProductEntity> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_brand_with_product_list_item, parent, false)
        return VH(view)
    }
}
