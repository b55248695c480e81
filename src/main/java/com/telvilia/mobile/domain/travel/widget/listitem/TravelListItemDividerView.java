/*
 * Binds a divider row: the item's color and height are applied to the layout's container view.
 * There is no click handling, and the latency logger is ignored.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.data.listitem.TravelDividerListItem;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;

public class TravelListItemDividerView implements TravelListItemView<TravelDividerListItem, TravelListItemDividerView.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder {
        View container;

        public ViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.layout);
        }
    }

    private void bindDivider(ViewHolder holder, TravelDividerListItem item) {
        // The color string goes through WidgetUtil.parseColor. The height goes through pxToDp and
        // is set as a minimum height, so the row can still grow taller if its content needs it.
        holder.container.setBackgroundColor(WidgetUtil.parseColor(item.getColor()));
        holder.container.setMinimumHeight(WidgetUtil.pxToDp(item.getHeight()));
    }

    @Override
    public void bindViewHolder(ViewHolder holder, TravelDividerListItem item, int position,
                               OnTravelAdapterEventListener listener) {
        bindDivider(holder, item);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, TravelListItemType type) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.travel_list_item_type_divider_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Does nothing; the logger is neither stored nor used.
     */
    @Override
    public void setLatencyLogger(SimpleLatencyLogger latencyLogger) {

    }
}
