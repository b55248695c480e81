/*
 * Renders a location row with an address line and a traffic line. createViewHolder inflates the
 * location-info layout and caches the root layout and both text views. bindViewHolder applies the
 * item's margins to that layout, fills both texts and installs a click listener through
 * ClickHookDispatcher. That listener forwards a CLICK event with the item and its adapter position
 * to the event listener.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.data.listitem.TravelLocationInfoListItem;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

public class TravelListItemLocationInfoView implements TravelListItemView<TravelLocationInfoListItem, TravelListItemLocationInfoView.ViewHolder> {

    @Override
    public void bindViewHolder(ViewHolder viewHolder, TravelLocationInfoListItem item, int position, OnTravelAdapterEventListener eventListener) {
        WidgetUtil.setMarginsFromVo(viewHolder.layout, item.getMargin());
        viewHolder.addressText.setText(item.getAddress());
        viewHolder.trafficText.setText(item.getTrafficInfo());

        // A new listener is set on every bind, so a recycled holder reports the item and position
        // of its latest bind rather than an earlier one.
        ClickHookDispatcher.setOnClickListener(viewHolder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The listener is checked at click time, so with a null listener a click does
                // nothing instead of throwing.
                if (eventListener != null) {
                    eventListener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, viewHolder.itemView, item, position, null);
                }
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, TravelListItemType viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_list_item_type_location_info_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void setLatencyLogger(SimpleLatencyLogger logger) {

    }

    /**
     * Caches the margin target and the address and traffic text views, looked up by id once per
     * inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View layout;
        TravelTextView addressText;
        TravelTextView trafficText;

        public ViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.layout);
            addressText = (TravelTextView) view.findViewById(R.id.address_text);
            trafficText = (TravelTextView) view.findViewById(R.id.traffic_text);
        }
    }
}
