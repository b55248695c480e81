/*
 * Binds a product card with an image, a single-line name, a sale price or descriptions, and a
 * click that reports the item. bindViewHolder runs image, name, price and click in that order. The
 * image load uses the latency logger from setLatencyLogger, so it must be set before binding an
 * item with a non-null path. The price step needs a non-null price object on the item.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.data.listitem.TravelCmsPanoramaListItem;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;
import com.telvilia.mobile.image.loader.ImageLoader;

public class TravelListItemCmsPanoramaView implements TravelListItemView<TravelCmsPanoramaListItem, TravelListItemCmsPanoramaView.ViewHolder> {
    /**
     * Read only when the item has a non-null image path.
     */
    private SimpleLatencyLogger latencyLogger;

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        TravelTextView productName;
        TravelTextView salesPrice;
        TravelTextView descriptions;

        public ViewHolder(View itemView) {
            super(itemView);
            productImage = (ImageView) itemView.findViewById(R.id.product_image);
            productName = (TravelTextView) itemView.findViewById(R.id.product_name);
            salesPrice = (TravelTextView) itemView.findViewById(R.id.sales_price);
            descriptions = (TravelTextView) itemView.findViewById(R.id.descriptions);
        }
    }

    /**
     * With no listener the method returns early and sets no click handler. Otherwise a click
     * reports CLICK with the row view, this item, its position and a null extra.
     */
    private void bindClick(final ViewHolder viewHolder, final TravelCmsPanoramaListItem item, final int position, final OnTravelAdapterEventListener listener) {
        if (listener == null) return;
        ClickHookDispatcher.setOnClickListener(viewHolder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, viewHolder.itemView, item, position, null);
            }
        });
    }

    private void bindImage(final ViewHolder viewHolder, final TravelCmsPanoramaListItem item, int position) {
        // Only null counts as missing; an empty path string still goes to the loader. A null path
        // shows the blank travel image as the background.
        if (item.getPath() != null) {
            ImageLoader.newRequester()
                    .load(item.getPath())
                    .placeholder(R.drawable.travel_blank_img_hc)
                    .dontTransform()
                    .into(viewHolder.productImage, latencyLogger.getImageDownLoadListener(position));
        } else {
            viewHolder.productImage.setBackgroundResource(R.drawable.travel_blank_img_hc);
        }
    }

    /**
     * getPrice() is dereferenced twice, so the item must carry a price.
     */
    private void bindPrice(final ViewHolder viewHolder, final TravelCmsPanoramaListItem item) {
        viewHolder.salesPrice.setSingleLine();
        viewHolder.descriptions.setSingleLine();

        viewHolder.salesPrice.setText(item.getPrice().getSalePrice());
        // Descriptions are filled only when the sale price view is not VISIBLE after its text is
        // set; otherwise descriptions are hidden, so at most one of the two is meant to show.
        if (viewHolder.salesPrice.getVisibility() != View.VISIBLE) {
            viewHolder.descriptions.setText(item.getPrice().getDescriptions());
        } else {
            viewHolder.descriptions.setVisibility(View.GONE);
        }
    }

    private void bindName(final ViewHolder viewHolder, final TravelCmsPanoramaListItem item) {
        viewHolder.productName.setSingleLine();
        viewHolder.productName.setText(item.getProductName());
    }

    @Override
    public void bindViewHolder(final ViewHolder viewHolder, final TravelCmsPanoramaListItem item, final int position, final OnTravelAdapterEventListener listener) {
        bindImage(viewHolder, item, position);
        bindName(viewHolder, item);
        bindPrice(viewHolder, item);
        bindClick(viewHolder, item, position, listener);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, TravelListItemType type) {
        // Inflated with attachToRoot false so that RecyclerView can attach the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_list_item_type_cms_panorama_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void setLatencyLogger(SimpleLatencyLogger latencyLogger) { this.latencyLogger = latencyLogger; }
}
