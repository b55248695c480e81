/*
 * Fits rolling banners into the travel list contract by handing drawing to
 * TravelListItemRollingBannerInnerView and adding click reporting. The latency logger is stored on
 * this instance and shared by every later bind. It must be set before the first banner binds for
 * position 0 to be timed.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.travel.data.listitem.TravelRollingBannerListItem;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;

public class TravelListItemRollingBannerView implements TravelListItemView<TravelRollingBannerListItem, TravelListItemRollingBannerView.ViewHolder> {
    private SimpleLatencyLogger simpleLatencyLogger;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TravelListItemRollingBannerInnerView innerView;

        public ViewHolder(View itemView) {
            // createViewHolder passes the inner view itself as the item view, so this cast holds
            // for every holder made here.
            super(itemView);
            innerView = (TravelListItemRollingBannerInnerView) itemView;
        }
    }

    @Override
    public void setLatencyLogger(SimpleLatencyLogger simpleLatencyLogger) {
        this.simpleLatencyLogger = simpleLatencyLogger;
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, TravelRollingBannerListItem item, int position, OnTravelAdapterEventListener listener) {
        // The image is bound before the click listener, and the banner position is passed through
        // for latency tracking.
        viewHolder.innerView.bind(item, position, simpleLatencyLogger);
        bindClick(viewHolder, item, position, listener);
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent, TravelListItemType viewType) {
        return new ViewHolder(new TravelListItemRollingBannerInnerView(parent.getContext()));
    }

    private void bindClick(ViewHolder viewHolder, TravelRollingBannerListItem item, int position, OnTravelAdapterEventListener listener) {
        // With no listener, no click handler is installed.
        if(listener == null) {
            return;
        }

        ClickHookDispatcher.setOnClickListener(viewHolder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Banners have no sub-item, so the last argument is null and the whole item view
                // is the source.
                listener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, viewHolder.itemView, item, position, null);
            }
        });
    }
}
