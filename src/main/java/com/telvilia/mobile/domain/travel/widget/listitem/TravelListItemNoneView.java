/*
 * Provides an empty, invisible row for async container items. createViewHolder wraps a new
 * TextView that the holder sets to GONE. Binding and latency logging do nothing, so the item fills
 * an adapter slot without drawing anything.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.travel.data.listitem.TravelAsyncContainerListItem;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;

public class TravelListItemNoneView implements TravelListItemView<TravelAsyncContainerListItem, TravelListItemNoneView.ViewHolder> {

    @Override
    public void bindViewHolder(ViewHolder viewHolder, TravelAsyncContainerListItem item, int position, OnTravelAdapterEventListener eventListener) {

    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, TravelListItemType viewType) {
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void setLatencyLogger(SimpleLatencyLogger latencyLogger) {

    }

    /**
     * Hiding the view in the constructor keeps every holder of this type GONE, because no bind
     * changes its visibility.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            view.setVisibility(View.GONE);
        }
    }
}
