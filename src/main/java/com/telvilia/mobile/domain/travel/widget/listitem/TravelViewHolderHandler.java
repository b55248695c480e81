/*
 * Contract for a helper that creates and binds RecyclerView holders by integer view type and
 * forwards row events to a registered listener.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface TravelViewHolderHandler {
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int type);
    void bindViewHolder(RecyclerView.ViewHolder holder, int position);

    void setOnAdapterEventListener(final OnTravelAdapterEventListener eventListener);
}
