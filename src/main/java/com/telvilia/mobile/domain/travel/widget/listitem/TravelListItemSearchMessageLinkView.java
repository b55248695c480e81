/*
 * Binds a block of message rows with a coloured background and one button that reports clicks.
 * bindViewHolder runs three separate steps (messages, background and button), each reading its own
 * fields of the TravelSearchMessageLinkListItem. The ViewHolder looks up the three views once, so
 * each rebind only sets data.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.data.listitem.TravelSearchMessageLinkListItem;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.domain.travel.widget.TravelMultiListOfTextAttributeListView;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

public class TravelListItemSearchMessageLinkView
        implements TravelListItemView<TravelSearchMessageLinkListItem, TravelListItemSearchMessageLinkView.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Container whose background takes the item's colour.
         */
        View layout;
        TravelMultiListOfTextAttributeListView messages;
        TravelTextView button;

        public ViewHolder(View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);
            messages = itemView.findViewById(R.id.messages_text_multi_list);
            button = itemView.findViewById(R.id.button_text);
        }
    }

    @Override
    public void setLatencyLogger(SimpleLatencyLogger simpleLatencyLogger) {}

    @Override
    public void bindViewHolder(ViewHolder viewHolder, TravelSearchMessageLinkListItem item, int position, OnTravelAdapterEventListener listener) {
        bindMessages(viewHolder, item);
        bindBackground(viewHolder, item);
        bindButton(viewHolder, item, position, listener);
    }

    private void bindMessages(ViewHolder viewHolder, TravelSearchMessageLinkListItem item) {
        // Replaces the rows with the item's messages on every bind.
        viewHolder.messages.setRows(item.getMessages());
    }

    private void bindBackground(ViewHolder viewHolder, TravelSearchMessageLinkListItem item) {
        // The item's colour string is parsed by WidgetUtil and always applied, replacing whatever
        // a recycled view had.
        int backgroundColor = WidgetUtil.parseColor(item.getBackgroundColor());
        viewHolder.layout.setBackgroundColor(backgroundColor);
    }

    private void bindButton(ViewHolder viewHolder, TravelSearchMessageLinkListItem item, int position, OnTravelAdapterEventListener listener) {
        viewHolder.button.setText(item.getButtonText());
        // Set again on each bind, so a recycled row reports the current item and position.
        ClickHookDispatcher.setOnClickListener(viewHolder.button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time, so a null listener makes the button do
                // nothing.
                if(listener != null){
                    // Reports the whole row view, not the button, as the event source, with no
                    // sub-item.
                    listener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, viewHolder.itemView, item, position, null);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent, TravelListItemType viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_list_item_type_search_message_link_layout, parent, false);
        return new ViewHolder(view);
    }
}
