/*
 * Renders a product card for a map panorama list: image, benefit badges, a one-line name with
 * attribute descriptions, a review rating and an accommodation price, plus a click that reports
 * the item to the adapter listener. bindViewHolder calls the binders in a fixed order, and each
 * one reads one part of the item and writes to one cached child view. The latency logger given
 * through setLatencyLogger is shared by every bind of this instance. When a logger is present, it
 * receives image download callbacks keyed by adapter position.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.data.listitem.TravelMapPanoramaListItem;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceAccommodationData;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListPagePriceView;
import com.telvilia.mobile.domain.travel.widget.TravelBadgeImageListView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeListView;
import com.telvilia.mobile.domain.travel.widget.TravelPageReviewRatingView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class TravelListItemMapPanoramaView implements TravelListItemView<TravelMapPanoramaListItem, TravelListItemMapPanoramaView.ViewHolder> {
    /**
     * Stays null until setLatencyLogger is called. bindImage checks it on every bind, so images
     * load without latency tracking when no logger was set.
     */
    private SimpleLatencyLogger latencyLogger;

    @Override
    public void bindViewHolder(ViewHolder holder, TravelMapPanoramaListItem item, int position, OnTravelAdapterEventListener eventListener) {
        bindImage(holder, item, position);
        bindBadges(holder, item);
        bindName(holder, item);
        bindReview(holder, item);
        bindPrice(holder, item);
        bindClick(holder, item, position, eventListener);
    }

    private void bindClick(final ViewHolder holder, final TravelMapPanoramaListItem item, final int position, final OnTravelAdapterEventListener eventListener) {
        // Returning here, before setOnClickListener, lets the anonymous listener below call
        // eventListener without a null check of its own.
        if(eventListener == null) return;

        // The holder, item and position are captured as finals, so a click reports the values from
        // this bind.
        ClickHookDispatcher.setOnClickListener(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventListener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, holder.itemView, item, position, null);
            }
        });
    }

    private void bindBadges(ViewHolder holder, TravelMapPanoramaListItem item) {
        // When CollectionUtil.isEmpty reports the badge list empty, the badge row is hidden and
        // setBadges is skipped; otherwise the list is handed to the view as is.
        if (CollectionUtil.isEmpty(item.getBadgeImages())) {
            holder.badgeImages.setVisibility(View.GONE);
            return;
        }

        holder.badgeImages.setBadges(item.getBadgeImages());
    }

    private void bindImage(ViewHolder holder, TravelMapPanoramaListItem item, int position) {
        // A null or empty path sets the blank drawable as the background and makes no request. The
        // null test comes first, so isNotEmpty only ever sees a non-null path.
        if (item.getPath() == null || !StringUtil.isNotEmpty(item.getPath())) {
            holder.productImage.setBackgroundResource(R.drawable.travel_blank_img_hc);
            return;
        }
        // The download listener is the latency logger's listener for this position, or null when
        // no logger is set. The loader is called the same way in both cases.
        ImageLoader.newRequester()
                .load(item.getPath())
                .placeholder(R.drawable.travel_blank_img_hc)
                .dontTransform()
                .into(holder.productImage, latencyLogger == null ? null : latencyLogger.getImageDownLoadListener(position));
    }

    private void bindPrice(ViewHolder holder, TravelMapPanoramaListItem item) {
        // The item's accommodation price is first converted to display data by the Converter, and
        // the price view renders that converted form.
        final DisplayPriceAccommodationData data = DisplayPriceAccommodationData.Converter.fromAccommodationVo(item.getPrice());
        holder.priceInfo.bindPrice(data);
    }

    private void bindReview(ViewHolder holder, TravelMapPanoramaListItem item) {
        // The review from the item is passed to the rating view unchanged; the rating view decides
        // how to show it.
        holder.reviewRating.bindAccommodationReview(item.getProductReview());
    }

    private void bindName(ViewHolder holder, TravelMapPanoramaListItem item) {
        // The name is built as a styled Spannable from the item's attribute data using the row's
        // context. setTextOrHide then either shows it or hides the text view.
        final Spannable spannable = TravelSpannedUtil.buildSpannableFromAttribute(holder.itemView.getContext(), item.getProductName());
        WidgetUtil.setTextOrHide(holder.productName, spannable);
        // 상품명은 1줄로 고정
        holder.productName.setSingleLine();

        // Descriptions are set whether or not the name was shown, since setTextOrHide only affects
        // the name view.
        holder.descriptions.setAttributeLists(item.getDescriptions());
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, TravelListItemType viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_list_item_type_map_panorama_layout, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Child views are found once per inflated row, and the binders write only to these fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        TravelBadgeImageListView badgeImages;
        TextView productName;
        TravelMultiTextAttributeListView descriptions;
        TravelPageReviewRatingView reviewRating;
        TravelListPagePriceView priceInfo;

        public ViewHolder(View view) {
            super(view);
            productImage = (ImageView) view.findViewById(R.id.product_image);
            badgeImages = (TravelBadgeImageListView) view.findViewById(R.id.benefit_badge_images);
            productName = (TextView) view.findViewById(R.id.product_name);
            descriptions = (TravelMultiTextAttributeListView) view.findViewById(R.id.descriptions);
            reviewRating = (TravelPageReviewRatingView) view.findViewById(R.id.review_rating);
            priceInfo = (TravelListPagePriceView) view.findViewById(R.id.price_info);
        }
    }

    @Override
    public void setLatencyLogger(final SimpleLatencyLogger logger) {
        latencyLogger = logger;
    }
}
