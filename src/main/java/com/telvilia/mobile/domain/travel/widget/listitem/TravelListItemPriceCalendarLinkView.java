/*
 * Renders a section row titled from the item that reports clicks to the adapter listener.
 * createViewHolder inflates the price-calendar layout and caches its outer layout and section
 * view. bindViewHolder sets the title and attaches an OnCommonClickListener to the section view
 * that sends CLICK with the item and position. It then applies the item's margins to the outer
 * layout.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonClickListener;
import com.telvilia.mobile.domain.travel.data.listitem.TravelPriceCalendarLinkListItem;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.domain.travel.widget.TravelPageSectionView;

public class TravelListItemPriceCalendarLinkView implements TravelListItemView<TravelPriceCalendarLinkListItem, TravelListItemPriceCalendarLinkView.ViewHolder> {

    @Override
    public void bindViewHolder(ViewHolder viewHolder, final TravelPriceCalendarLinkListItem item, final int position, final OnTravelAdapterEventListener eventListener) {
        viewHolder.sectionView.setTitle(item.getTitle());
        // The click listener is attached to the section view rather than the row root, so only
        // taps on the section report. The event still names itemView as its view.
        viewHolder.sectionView.setOnClickListener(new OnCommonClickListener<View>() {
            @Override
            public void onClick(View view) {
                eventListener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, viewHolder.itemView, item, position, null);
            }
        });
        // Margins go on the outer layout found by id, not on itemView itself.
        WidgetUtil.setMarginsFromVo(viewHolder.layout, item.getMargin());
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, TravelListItemType viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_list_item_type_price_calendar_layout, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Caches the outer layout that takes the margins and the section view that takes the title and
     * the click listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View layout;
        TravelPageSectionView sectionView;

        public ViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.layout);
            sectionView = (TravelPageSectionView) view.findViewById(R.id.section_view);
        }
    }

    @Override
    public void setLatencyLogger(SimpleLatencyLogger logger) {

    }
}
