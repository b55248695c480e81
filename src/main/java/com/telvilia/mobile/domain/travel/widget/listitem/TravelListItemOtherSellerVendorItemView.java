/*
 * Wraps a TravelOtherSellerVendorItemView as a list row. createViewHolder builds the custom view
 * in code rather than inflating a layout, and the holder keeps that view as both itemView and
 * vendorItemView. bindViewHolder passes the item to the view's own bind and then installs a click
 * listener on the view.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.travel.data.listitem.TravelOtherSellerVendorItemListItem;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelOtherSellerVendorItemView;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;

public class TravelListItemOtherSellerVendorItemView implements TravelListItemView<TravelOtherSellerVendorItemListItem, TravelListItemOtherSellerVendorItemView.ViewHolder> {

    @Override
    public void bindViewHolder(ViewHolder viewHolder, TravelOtherSellerVendorItemListItem item, int position, OnTravelAdapterEventListener eventListener) {
        bindItem(viewHolder, item, eventListener);
    }

    private void bindItem(final ViewHolder holder, final TravelOtherSellerVendorItemListItem item, final OnTravelAdapterEventListener eventListener) {
        holder.vendorItemView.bind(item);
        // The listener goes on the vendor view, which is the same object as itemView here because
        // the holder casts its root view.
        ClickHookDispatcher.setOnClickListener(holder.vendorItemView, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (eventListener != null) {
                    // The event reports position 0 because bindItem is not given the position.
                    // With a null listener a click does nothing.
                    eventListener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, holder.itemView, item, 0, null);
                }
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, TravelListItemType viewType) {
        return new ViewHolder(new TravelOtherSellerVendorItemView(parent.getContext()));
    }

    @Override
    public void setLatencyLogger(SimpleLatencyLogger logger) {

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TravelOtherSellerVendorItemView vendorItemView;
        public ViewHolder(View view) {
            super(view);
            // The cast succeeds because createViewHolder always passes a
            // TravelOtherSellerVendorItemView as the root. Any other root view would throw
            // ClassCastException here.
            vendorItemView = (TravelOtherSellerVendorItemView) view;
        }
    }
}
