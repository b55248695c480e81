/*
 * Contract for one kind of travel list row: createViewHolder inflates a holder for a given row
 * type, bindViewHolder fills that holder from a wrapper and position and routes row events to the
 * listener, and setLatencyLogger hands over a timing logger.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;

public interface TravelListItemView<W extends TravelListItemWrapper, H extends RecyclerView.ViewHolder> {
    H createViewHolder(ViewGroup parent, TravelListItemType type);
    void bindViewHolder(H holder, W wrapper, int position, OnTravelAdapterEventListener listener);

    void setLatencyLogger(final SimpleLatencyLogger latencyLogger);
}
