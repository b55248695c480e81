/*
 * Shows a title above a list of description rows, with an optional background colour and margins
 * taken from the item. Every bind sets the title and the descriptions. The background changes only
 * when the item supplies a colour.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.data.listitem.TravelTitleDescriptionListItem;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.domain.travel.widget.TravelMultiListOfTextAttributeListView;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelListItemTitleDescriptionView implements TravelListItemView<TravelTitleDescriptionListItem, TravelListItemTitleDescriptionView.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Outer container that receives the background colour and the margins.
         */
        View layout;
        TravelTextView title;
        TravelMultiListOfTextAttributeListView descriptions;

        public ViewHolder(View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);
            title = itemView.findViewById(R.id.title_text);
            descriptions = itemView.findViewById(R.id.multi_list_of_text_attribute_list);
        }
    }

    @Override
    public void setLatencyLogger(SimpleLatencyLogger simpleLatencyLogger) {}

    @Override
    public void bindViewHolder(ViewHolder viewHolder, TravelTitleDescriptionListItem item, int position, OnTravelAdapterEventListener listener) {
        viewHolder.title.setText(item.getTitle());
        viewHolder.descriptions.setRows(item.getDescriptions());

        // An empty or missing colour skips parsing and leaves the background as it is.
        if(StringUtil.isNotEmpty(item.getBackgroundColor())){
            int backgroundColor = WidgetUtil.parseColor(item.getBackgroundColor());
            viewHolder.layout.setBackgroundColor(backgroundColor);
        }

        // Margins are applied on every bind, whether or not a colour was given.
        WidgetUtil.setMarginsFromVo(viewHolder.layout, item.getMargin());
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent, TravelListItemType viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_list_item_type_title_description_layout, parent, false);
        return new ViewHolder(view);
    }
}
