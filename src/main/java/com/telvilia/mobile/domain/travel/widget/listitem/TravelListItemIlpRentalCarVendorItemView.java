/*
 * Binds a rental-car vendor item row built directly from a TravelIlpRentalCarVendorItemView rather
 * than an inflated layout, and turns its three click callbacks into adapter CLICK events. Each
 * event carries the row item and position 0; the last argument tells them apart:
 * ILP_RENTAL_CAR_ITEM_SELECT for select, null for opening the value picker, and
 * ILP_RENTAL_CAR_QUANTITY_CHANGED for a picked value.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpRentalCarVendorItemListItem;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelIlpRentalCarVendorItemView;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;

public class TravelListItemIlpRentalCarVendorItemView
        implements TravelListItemView<TravelIlpRentalCarVendorItemListItem, TravelListItemIlpRentalCarVendorItemView.ViewHolder> {
    private void bindItem(ViewHolder holder, TravelIlpRentalCarVendorItemListItem item,
                          final OnTravelAdapterEventListener listener) {
        holder.vendorItemView.bind(item);
        // Set on every bind so the callbacks capture the item and listener of the current bind
        // rather than those of an earlier item on this recycled holder.
        holder.vendorItemView.setClickListener(new TravelIlpRentalCarVendorItemView.OnClickEventListener() {
            @Override
            public void onClickSelect() {
                if (listener != null) {
                    // Position is fixed at 0, not the adapter position passed to bindViewHolder.
                    listener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, holder.itemView, item, 0, TravelAdapterEventType.ILP_RENTAL_CAR_ITEM_SELECT);
                }
            }

            @Override
            public void onValueSelectClicked() {
                if (listener != null) {
                    listener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, holder.itemView, item, 0, null);
                }
            }

            @Override
            public void onValueSelected(int value) {
                if (listener != null) {
                    // The chosen value is not forwarded; the event only carries the item and the
                    // event type.
                    listener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, holder.itemView, item, 0, TravelAdapterEventType.ILP_RENTAL_CAR_QUANTITY_CHANGED);
                }
            }
        });
    }

    @Override
    public void bindViewHolder(ViewHolder holder, TravelIlpRentalCarVendorItemListItem item, int position,
                               OnTravelAdapterEventListener listener) {
        bindItem(holder, item, listener);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, TravelListItemType type) {
        return new ViewHolder(new TravelIlpRentalCarVendorItemView(parent.getContext()));
    }

    @Override
    public void setLatencyLogger(SimpleLatencyLogger logger) {
        // do nothing
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TravelIlpRentalCarVendorItemView vendorItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            vendorItemView = (TravelIlpRentalCarVendorItemView) itemView;
        }
    }
}
