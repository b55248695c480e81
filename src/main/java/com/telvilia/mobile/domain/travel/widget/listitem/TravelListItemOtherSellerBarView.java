/*
 * Renders a bar that links to other sellers. The holder's bind shows the title and a clickable
 * layout, or collapses the layout when there is no title. A click first reports a CLICK event to
 * the adapter listener. It then gets the scheme handler through a Hilt entry point on the
 * application and passes it the item's request URL, so the URL is handled even when no listener is
 * attached.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.data.listitem.TravelOtherSellerBarListItem;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import dagger.hilt.android.EntryPointAccessors;

public class TravelListItemOtherSellerBarView implements TravelListItemView<TravelOtherSellerBarListItem, TravelListItemOtherSellerBarView.ViewHolder> {

    @Override
    public void bindViewHolder(final ViewHolder viewHolder, final TravelOtherSellerBarListItem item, int position, final OnTravelAdapterEventListener eventListener) {
        // Binding is left to the holder, which owns the title check, the click wiring and the
        // margins.
        viewHolder.bind(item, eventListener);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, TravelListItemType viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_list_item_type_other_seller_bar_layout, parent, false);
        return new ViewHolder(itemView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View layout;
        TravelTextView title;
        ImageView arrowImage;

        public ViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.layout);
            title = (TravelTextView) view.findViewById(R.id.title_text);
            arrowImage = (ImageView) view.findViewById(R.id.arrow_image);
        }

        void bind(final TravelOtherSellerBarListItem item, final OnTravelAdapterEventListener eventListener) {
            // CollectionUtil.isEmpty is applied to the title. When it reports empty, the whole
            // layout is set to GONE and no listener or margins are applied.
            if (CollectionUtil.isEmpty(item.getTitle())) {
                WidgetUtil.setVisibleOrGone(layout, false);
                return;
            }

            // Visibility is set back to visible explicitly, because a recycled holder may have
            // been collapsed by an earlier bind with an empty title.
            WidgetUtil.setVisibleOrGone(layout, true);
            title.setText(item.getTitle());

            ClickHookDispatcher.setOnClickListener(layout, new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (eventListener != null) {
                        // The event carries position 0 rather than an adapter position, because
                        // bind is not given a position.
                        eventListener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, ViewHolder.this.itemView, item, 0, null);
                    }

                    // The entry point is fetched at click time from the clicked view's context, so
                    // the holder keeps no injected field.
                    CommonModuleEntryPoint commonModuleEntryPoint = EntryPointAccessors.fromApplication(view.getContext(), CommonModuleEntryPoint.class);
                    commonModuleEntryPoint.getSchemeHandler().handleUrl(ViewHolder.this.layout.getContext(), item.getRequestUrl());
                }
            });

            // Margins are applied last, and only on the visible path.
            WidgetUtil.setMarginsFromVo(layout, item.getMargin());
        }
    }

    @Override
    public void setLatencyLogger(SimpleLatencyLogger latencyLogger) {

    }
}
