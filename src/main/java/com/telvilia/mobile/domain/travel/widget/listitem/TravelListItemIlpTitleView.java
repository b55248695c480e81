/*
 * Shows a title row on the item list page, hiding the row when the item has no title and applying
 * the item's margins to it.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpTitleListItem;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class TravelListItemIlpTitleView implements TravelListItemView<TravelIlpTitleListItem, TravelListItemIlpTitleView.ViewHolder> {
    @Override
    public void bindViewHolder(ViewHolder holder, TravelIlpTitleListItem items, int position, OnTravelAdapterEventListener listener) {
        holder.bindTitle(items);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, TravelListItemType type) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_list_item_type_ilp_title_layout, parent, false));
    }

    @Override
    public void setLatencyLogger(SimpleLatencyLogger logger) {
        // do nothing
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View layout;
        TravelTextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            titleText = (TravelTextView) itemView.findViewById(R.id.title_text);
        }

        public void bindTitle(TravelIlpTitleListItem item) {
            // A null item returns early, leaving the title, visibility and margins from the
            // holder's previous bind.
            if (item == null) {
                return;
            }

            // The row is shown only for a non-empty title; text and margins are still applied
            // while it is hidden.
            WidgetUtil.setVisibleOrGone(layout, CollectionUtil.isNotEmpty(item.getTitle()));
            titleText.setText(item.getTitle());

            WidgetUtil.setMarginsFromVo(layout, item.getMargin());
        }
    }
}
