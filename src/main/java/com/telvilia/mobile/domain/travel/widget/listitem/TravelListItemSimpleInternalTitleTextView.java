/*
 * Shows one line of title text inside a container whose margins come from the item. Nothing is
 * clickable, and latency logging is ignored.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.data.listitem.TravelSimpleInternalTitleTextListItem;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;

public class TravelListItemSimpleInternalTitleTextView implements TravelListItemView<TravelSimpleInternalTitleTextListItem, TravelListItemSimpleInternalTitleTextView.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder {
        View layout;
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);
            text = itemView.findViewById(R.id.text);
        }
    }

    @Override
    public void setLatencyLogger(SimpleLatencyLogger simpleLatencyLogger) {}

    @Override
    public void bindViewHolder(ViewHolder viewHolder, TravelSimpleInternalTitleTextListItem item, int position, OnTravelAdapterEventListener listener) {
        // Text and margins are set again on every bind, so a recycled holder shows only this
        // item's values.
        WidgetUtil.setTextOrHide(viewHolder.text, item.getText());
        // Margins go on the outer layout, not on the text view.
        WidgetUtil.setMarginsFromVo(viewHolder.layout, item.getMargin());
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent, TravelListItemType viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_list_item_type_simple_internal_title_text_layout, parent, false);
        return new ViewHolder(view);
    }
}
