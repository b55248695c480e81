/*
 * Renders a travel list row that shows a foldable web view. createViewHolder inflates the row
 * layout, and the ViewHolder looks up the outer layout and the web view once per inflated row.
 * bindViewHolder binds the item to the web view, applies its margins, installs a fold listener and
 * loads the item's link. Folding or unfolding is reported to the adapter listener as a CLICK event
 * that carries the expanded state, together with the row view, wrapper and position.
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
import com.telvilia.mobile.domain.travel.data.listitem.TravelWebViewListItem;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelFoldableWebView;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;

public class TravelListItemWebViewView implements TravelListItemView<TravelWebViewListItem, TravelListItemWebViewView.ViewHolder> {
    @Override
    public ViewHolder createViewHolder(ViewGroup parent, TravelListItemType type) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        final View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_list_item_type_webview_layout, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, TravelWebViewListItem wrapper, int position, OnTravelAdapterEventListener listener) {
        holder.webView.bind(wrapper);
        WidgetUtil.setMarginsFromVo(holder.layoutView, wrapper.getMargin());
        // A new fold listener is set on every bind, so a recycled holder reports the wrapper and
        // position of its current bind, not the ones it was first bound with.
        holder.webView.setFoldUnFoldListener(new TravelFoldableWebView.OnFoldUnFoldListener() {
            @Override
            public void onClickListener(boolean isExpanded) {
                listener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, holder.itemView, wrapper, position, isExpanded);
            }
        });
        holder.webView.setWebViewUrl(wrapper.getLink());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TravelFoldableWebView webView;
        View layoutView;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutView = itemView.findViewById(R.id.layout);
            webView = itemView.findViewById(R.id.layout_contents_webview);
        }

        /**
         * Lets the owner ask the web view to reload its content without rebinding the row.
         */
        public void reload() {
            webView.reload();
        }
    }

    @Override
    public void setLatencyLogger(final SimpleLatencyLogger latencyLogger) {

    }
}
