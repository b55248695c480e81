/*
 * Renders a placeholder row with a progress bar whose content is produced elsewhere. Binding
 * either hands the row to the adapter listener as an ASYNC_ITEM_SELECTED event with the row view,
 * wrapper and position, or, when there is no listener, hides the progress bar. Creating the holder
 * only inflates the layout and finds the bar, and latency logging is not used.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.data.listitem.TravelAsyncContainerListItem;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;

public class TravelListItemAsyncContainerView implements TravelListItemView<TravelAsyncContainerListItem, TravelListItemAsyncContainerView.ViewHolder> {

    @Override
    public void bindViewHolder(ViewHolder viewHolder, TravelAsyncContainerListItem wrapper, int position, OnTravelAdapterEventListener adapterEventListener) {
        // With a listener the bar keeps its inflated visibility and the listener decides what to
        // load; the extra argument is always null.
        if (adapterEventListener != null) {
            adapterEventListener.onAdapterEvent(ListItemEntity.ItemEvent.ASYNC_ITEM_SELECTED, viewHolder.itemView, wrapper, position, null);
        } else {
            // No listener means no one reacts to the row, so the spinner is hidden.
            viewHolder.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, TravelListItemType type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_list_item_type_async_container_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void setLatencyLogger(SimpleLatencyLogger latencyLogger) {
        // 구현하지 않음.
    }

    /**
     * Keeps only the progress bar, the one view the bind touches.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        CoupangProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            this.progressBar = (CoupangProgressBar) itemView.findViewById(R.id.progress_bar);
        }
    }
}
