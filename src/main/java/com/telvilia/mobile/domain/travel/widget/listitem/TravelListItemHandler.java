/*
 * Adapts a list of wrapped travel items to the RecyclerView holder-handler contract by delegating
 * view holder creation and binding to one TravelListItemActor. Callers set the item list and the
 * adapter event listener before binding. Each bind casts the element at the position to
 * TravelListItemWrapper and hands it, with the listener, to the actor.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemActor;

import java.util.List;

public class TravelListItemHandler implements TravelViewHolderHandler {
    private List items;
    private OnTravelAdapterEventListener listener;
    private TravelListItemActor actor = new TravelListItemActor();

    protected TravelListItemHandler() {
        // do nothing
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Requires setItems to have been called with a list whose every element is a
        // TravelListItemWrapper, since the raw List is cast per element at bind time.
        actor.bindViewHolder(holder, position, (TravelListItemWrapper) items.get(position), listener);
    }

    public void applyLatencyLogger(SimpleLatencyLogger latencyLogger) {
        actor.setLatencyLogger(latencyLogger);

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return actor.createViewHolder(parent, viewType);
    }

    @Override
    public void setOnAdapterEventListener(OnTravelAdapterEventListener listener) {
        this.listener = listener;
    }
}
