/*
 * Renders a list row that shows a single banner image. createViewHolder inflates the banner layout
 * and caches its ImageView. bindViewHolder passes the item's URL to the image loader with a blank
 * placeholder and no transformation. The row registers no click handler and records no latency.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.data.listitem.TravelImageBannerListItem;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class TravelListItemImageBannerView implements TravelListItemView<TravelImageBannerListItem, TravelListItemImageBannerView.ViewHolder> {

    @Override
    public void bindViewHolder(ViewHolder viewHolder, TravelImageBannerListItem listItem, int position, OnTravelAdapterEventListener eventListener) {
        loadImage(viewHolder, listItem, position, eventListener);
    }

    private void loadImage(ViewHolder viewHolder, TravelImageBannerListItem listItem, int position, OnTravelAdapterEventListener eventListener) {
        // The loader is called only when the URL is non-empty; with an empty URL no image request
        // is made.
        if (StringUtil.isNotEmpty(listItem.getUrl())) {
            // The blank drawable is the placeholder for the request, and dontTransform is applied
            // before the result goes into the cached banner ImageView.
            ImageLoader.newRequester()
                    .load(listItem.getUrl())
                    .placeholder(R.drawable.travel_blank_img_hc)
                    .dontTransform()
                    .into(viewHolder.bannerImage);
        }
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, TravelListItemType viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_list_item_image_banner_view, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * The banner ImageView is looked up once when the row is created, so each rebind only starts a
     * new load.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView bannerImage;

        public ViewHolder(View view) {
            super(view);
            bannerImage = (ImageView) view.findViewById(R.id.banner_image);
        }
    }

    @Override
    public void setLatencyLogger(SimpleLatencyLogger logger) {

    }
}
