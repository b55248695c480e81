/*
 * Creates and fills carousel cells that show one image for a seller collection entry.
 * createViewHolder inflates the standard image layout for SELLER_COLLECTION_CAROUSEL_IMAGE and the
 * wide image layout for any other type, and bind casts the generic holder and item to this class's
 * types before handing them to ViewHolder.bind. The holder hides the cell when there is no image
 * URL. Otherwise it loads the image with a placeholder and a latency listener. A click reports a
 * CLICK event to the adapter listener and then opens the entry's request URI through the scheme
 * handler held by the enclosing instance.
 */
package com.telvilia.mobile.domain.seller.widget.collection.carousel.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.dto.OnSellerAdapterEventListener;
import com.telvilia.mobile.domain.seller.dto.SellerCarouselListItemWrapper;
import com.telvilia.mobile.domain.seller.dto.SellerCollectionEntity;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class SellerCarouselImageView implements SellerListItemViewHolder {
    /**
     * Because ViewHolder is an inner class, every holder this instance creates shares this
     * handler. It is only read when a cell is clicked.
     */
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    @Override
    public void bind(RecyclerView.ViewHolder holder, SellerCarouselListItemWrapper item, int position, OnSellerAdapterEventListener eventListener) {
        // Both casts throw ClassCastException if the holder was not made by this class or the item
        // is not a SellerCollectionEntity.
        bindItem((ViewHolder) holder, (SellerCollectionEntity) item, position, eventListener);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, SellerCarouselListItemType itemType) {
        return inflateViewHolder(parent, itemType);
    }

    public ViewHolder inflateViewHolder(final ViewGroup parent, final SellerCarouselListItemType itemType) {
        // Any other type, null included, gets the wide layout. The view is not attached to parent
        // here because RecyclerView adds it itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemType == SellerCarouselListItemType.SELLER_COLLECTION_CAROUSEL_IMAGE ? R.layout.seller_collection_carousel_image_layout : R.layout.seller_collection_carousel_wide_image_layout, parent, false));
    }

    public void bindItem(final ViewHolder holder, final SellerCollectionEntity item, final int position, final OnSellerAdapterEventListener eventListener) {
        holder.bind(item, position, eventListener);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView imageView;

        @BindView(R.id.layout)
        View layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final SellerCollectionEntity item, int position, final OnSellerAdapterEventListener eventListener) {
            // All three conditions are needed: a non-null item, a non-null image, and a non-empty
            // URL. For example, an image whose URL is "" hides the cell just like a null item
            // does.
            boolean hasImage = item != null && item.getImage() != null && StringUtil.isNotEmpty(item.getImage().getUrl());
            WidgetUtil.setVisible(layout, hasImage);

            if (!hasImage) {
                // On this path the listener and image from any earlier bind stay on the recycled
                // view. They are only hidden.
                return;
            }

            // The lambda captures the item and position from this bind, so a recycled view reports
            // whatever it was last bound to.
            layout.setOnClickListener(v -> onItemClick(eventListener, item, position, v));

            ImageLoader.start().load(item.getImage().getUrl())
            .placeholder(com.telvilia.mobile.design.R.drawable.dc_display_placeholderimage_160)
            .useDiskCache()
            .dontAnimate()
            .into(imageView, LatencyManager.getInstance().createImageListener(item.getImage().getUrl(), imageView));
        }

        /**
         * The event is sent first and the navigation happens after it. Navigation runs even when
         * no listener was given. It uses the layout's context, so it needs the cell to be bound.
         */
        private void onItemClick(final OnSellerAdapterEventListener eventListener, final SellerCollectionEntity item, int position, View view) {
            if (eventListener != null) {
                eventListener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, view, item, position, null);
            }

            schemeHandler.get().handle(layout.getContext(), item.getRequestUri());
        }
    }
}
