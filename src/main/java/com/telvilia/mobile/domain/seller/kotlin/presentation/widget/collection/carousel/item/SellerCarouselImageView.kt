/*
 * Builds and binds the view holders for image cells in a seller collection carousel.
 * createViewHolder picks one of two layouts by item type and wraps the inflated view in a
 * ViewHolder that carries an optional Lazy. bindViewHolder passes the item to ViewHolder.bindItem,
 * which collapses the cell when there is no image URL and otherwise calls bindContent to set the
 * click handler and start the image load. On a click, the adapter listener is told first, and then
 * the entity's request URI is opened through the SellerEntryPoint scheme handler.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.collection.carousel.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.design.R
import com.telvilia.mobile.domain.seller.common.kotlin.SellerEntryPoint
import com.telvilia.mobile.domain.seller.kotlin.model.dto.OnSellerAdapterEventListener
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.image.loader.ImageLoadRequester
import com.telvilia.mobile.image.loader.ImageLoader
import dagger.hilt.android.EntryPointAccessors
import kotlin.Lazy

class SellerCarouselImageView : SellerListItemViewHolder<SellerCollectionEntity, SellerCarouselImageView.ViewHolder> {
    override fun bindViewHolder(holder: ViewHolder, item: SellerCollectionEntity, position: Int, listener: OnSellerAdapterEventListener?) {
        holder.bindItem(item, position, listener)
    }

    override fun createViewHolder(parent: ViewGroup, viewType: SellerCarouselListItemType, lazy: Lazy<*>?): ViewHolder {
        // Only SELLER_COLLECTION_CAROUSEL_IMAGE gets the regular layout; every other type,
        // including SELLER_COLLECTION_CAROUSEL_WIDE_IMAGE and NONE, gets the wide layout.
        val layoutResId = if (viewType == SellerCarouselListItemType.SELLER_COLLECTION_CAROUSEL_IMAGE) {
            com.telvilia.mobile.domain.seller.R.layout.seller_collection_carousel_image_layout
        } else {
            com.telvilia.mobile.domain.seller.R.layout.seller_collection_carousel_wide_image_layout
        }

        // attachToRoot is false because RecyclerView attaches item views itself.
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return ViewHolder(view, lazy)
    }

    /**
     * lazy may be null; it is kept on the holder so that bindContent can resolve an image
     * requester when each item is bound.
     */
    inner class ViewHolder(itemView: View, val lazy: Lazy<*>?) : RecyclerView.ViewHolder(itemView) {
        val layout: View = itemView.findViewById(com.telvilia.mobile.domain.seller.R.id.layout)
        val image: ImageView = itemView.findViewById(com.telvilia.mobile.domain.seller.R.id.image)

        fun bindItem(entity: SellerCollectionEntity?, position: Int, listener: OnSellerAdapterEventListener?) {
            val imageUrl = entity?.image?.url
            // A null entity, a null image or a blank URL such as spaces all count as no image, so
            // the cell is collapsed and nothing else is bound.
            val shouldShowImage = !imageUrl.isNullOrBlank()
            WidgetUtil.setVisibleOrGone(layout, shouldShowImage)

            if (!shouldShowImage) {
                return
            }

            // entity cannot be null here, because a null entity gives a null URL and the method
            // has already returned above.
            entity?.let { bindContent(this, it, position, listener) }
        }

    }

    private fun bindContent(holder: ViewHolder, entity: SellerCollectionEntity, position: Int, listener: OnSellerAdapterEventListener?) {
        ClickHookDispatcher.setOnClickListener(holder.layout) { view -> handleClick(listener, entity, position, holder, view) }

        val lazy = holder.lazy
        // Prefer the injected requester, fall back to the default one
        val requester: ImageLoadRequester =
            (lazy?.value as InjectedImageLoadRequesterProxy?)?.getImageLoadRequester() ?: ImageLoader.defaultRequester()
        // The URL is non-blank at this point, so the empty fallback only satisfies the type; the
        // latency listener is keyed on the same URL.
        requester.load(entity.image?.url ?: "")
            .from("seller-img")
            .placeholder(R.drawable.dc_display_placeholderimage_160)
            .fitCenter()
            .dontAnimate().into(holder.image, LatencyManager.create().wrapListenerWithoutPage(entity.image?.url, holder.image))
    }

    private fun handleClick(listener: OnSellerAdapterEventListener?, entity: SellerCollectionEntity, position: Int, holder: ViewHolder, view: View) {
        // The adapter listener hears the click first; then the scheme handler from the Hilt entry
        // point opens requestUri with the layout's context.
        listener?.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, view, entity, position, null)
        val entryPoint = EntryPointAccessors.b<SellerEntryPoint>(getItemContext(holder), SellerEntryPoint::class.java)
        entryPoint.schemeHandler.handleUrl(holder.layout.context, entity.requestUri)
    }
}
