/*
 * Binds a list item to a view holder, and builds a new holder from a view type. Each does this by
 * looking up the matching TravelListItemType and delegating to that type's single shared item
 * view. Failures are logged through L.d and swallowed, never rethrown.
 */
package com.telvilia.mobile.domain.travel.tlp.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.widget.listitem.OnTravelAdapterEventListener;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemView;
import com.telvilia.mobile.foundation.util.L;

public class TravelListItemActor {

    private SimpleLatencyLogger latencyLogger;

    public void bindViewHolder2(final RecyclerView.ViewHolder holder, final int position, final TravelListItemWrapper item, final OnTravelAdapterEventListener eventListener) {
        try {
            // A failed lookup or bind is only logged, and the holder keeps whatever it showed
            // before.
            TravelListItemType.findByItem(item).getItemView().bindViewHolder(holder, item, position, eventListener);
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        }
    }

    public RecyclerView.ViewHolder createViewHolder4(final ViewGroup parent, final int viewType) {
        // Passes the logger stored by setLatencyLogger, which is null until that setter is called.
        return createViewHolderWithLogger(parent,viewType, latencyLogger);
    }

    public RecyclerView.ViewHolder createViewHolderWithLogger(final ViewGroup parent, final int viewType, final SimpleLatencyLogger logger) {
        try {
            final TravelListItemType listItemType = TravelListItemType.findByType(viewType);
            final TravelListItemView itemView = listItemType.getItemView();

            // The logger goes onto the one view instance shared by every holder of this type, so
            // the most recent caller's logger wins.
            itemView.setLatencyLogger(logger);
            return itemView.createViewHolder(parent, listItemType);
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
            // Falls back to a DEFAULT holder, and sets no logger on that view.
            return TravelListItemType.DEFAULT.getItemView().createViewHolder(parent, TravelListItemType.DEFAULT);
        }
    }

    public void setLatencyLogger(SimpleLatencyLogger latencyLogger) {
        this.latencyLogger = latencyLogger;
    }

}
