/*
 * Renders a titled section row that reports a click to the adapter listener. The ViewHolder finds
 * the container and the section view once. Each bind sets the title, installs a new click listener
 * that captures this item and position, then applies the item's margins.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonClickListener;
import com.telvilia.mobile.domain.travel.data.listitem.TravelSchedulerLinkListItem;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.domain.travel.widget.TravelPageSectionView;

public class TravelListItemTravelSchedulerLinkView
        implements TravelListItemView<TravelSchedulerLinkListItem, TravelListItemTravelSchedulerLinkView.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder {
        View layout;
        TravelPageSectionView section;

        public ViewHolder(View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);
            // Cast to TravelPageSectionView so setTitle can be called on it.
            section = (TravelPageSectionView) itemView.findViewById(R.id.section_view);
        }
    }

    @Override
    public void setLatencyLogger(SimpleLatencyLogger simpleLatencyLogger) {}

    @Override
    public void bindViewHolder(ViewHolder viewHolder, final TravelSchedulerLinkListItem item, final int position, final OnTravelAdapterEventListener listener) {
        viewHolder.section.setTitle(item.getTitle());

        // A new listener on each bind keeps a recycled row reporting its current item and
        // position.
        viewHolder.section.setOnClickListener(new OnCommonClickListener<View>(){
            @Override
            public void onClick(View v) {
                // Reports the row view as the source, with no sub-item.
                listener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, viewHolder.itemView, item, position, null);
            }
        });

        // Margins go on the outer container rather than on the section view.
        WidgetUtil.setMarginsFromVo(viewHolder.layout, item.getMargin());
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent, TravelListItemType viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_list_item_type_travel_scheduler_layout, parent, false);
        return new ViewHolder(view);
    }
}
